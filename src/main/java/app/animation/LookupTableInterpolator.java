/*
 * Maps an animation fraction through a subclass's table of evenly spaced samples, linearly
 * interpolating between the two samples around the input; inputs at or below 0 give 0, at or above
 * 1 give 1.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class LookupTableInterpolator implements Interpolator {
    public final float[] values;
    public final float stepSize;

    public LookupTableInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f)
            return 1f;

        if (input <= 0f)
            return 0f;

        // With five values and input 0.6, i is 2 and the fraction is (0.6 - 0.5) / 0.25 = 0.4; the
        // min keeps i + 1 inside the table.
        int i = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float interval = stepSize;
        float start = values[i];
        float end = values[i + 1];
        // interpolate between the two neighbouring table entries
        return FloatHelper.interpolate(end, start, (input - (i * interval)) / interval, start);
    }
}
