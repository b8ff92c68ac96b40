package h0;

import android.view.animation.Interpolator;

import w.e_2;

/**
 * Samples the values table evenly over 0 to 1, so it needs at least two entries.
 */
public abstract class d_2 implements Interpolator {
    public final float[] a;
    public final float b;

    public d_2(float[] values) {
        this.a = values;
        this.b = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f)
            return 1f;

        if (input <= 0f)
            return 0f;

        // The clamp keeps i + 1 in range. For example, with 5 values and input 0.6, i is 2 and the
        // fraction is 0.4.
        int i = Math.min((int) (input * (a.length - 1)), a.length - 2);
        float interval = b;
        float start = a[i];
        float end = a[i + 1];
        // interpolate between the two neighbouring table entries
        return e_2.a(end, start, (input - (i * interval)) / interval, start);
    }
}
