package scaling;

/** The case number of each ScalableType in ScalableVideoSurface.applyScaleTransform. */
public final class ScalableTypeSwitch {
    public static final int[] CASE_NUMBERS = new int[ScalableType.values().length];

    static {
        ScalableType[] order = {
                ScalableType.NONE, ScalableType.FIT_XY, ScalableType.FIT_CENTER, ScalableType.FIT_START,
                ScalableType.FIT_END};
        for (int i = 0; i < order.length; i++) {
            CASE_NUMBERS[order[i].ordinal()] = i + 1;
        }
        // From LEFT_TOP on, the case numbers follow the ordinals: LEFT_TOP is case 6.
        for (int i = ScalableType.LEFT_TOP.ordinal(); i <= ScalableType.END_INSIDE.ordinal(); i++) {
            CASE_NUMBERS[i] = i + 1;
        }
    }

    private ScalableTypeSwitch() {
    }
}
