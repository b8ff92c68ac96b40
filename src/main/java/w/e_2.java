package w;

/** Float helpers. */
public final class e_2 {
    private e_2() {
    }

    /** (a - b) * c + d: with a end, b start, c the fraction and d start, the value between them. */
    public static float a(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
