package app.animation;

/** Float helpers. */
public final class FloatHelper {
    private FloatHelper() {
    }

    /** (a - b) * c + d: with a end, b start, c the fraction and d start, the value between them. */
    public static float interpolate(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
