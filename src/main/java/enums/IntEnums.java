package enums;

/** Ordinal tables. */
public final class IntEnums {
    private IntEnums() {
    }

    /** The ordinals 0 to count - 1 of an enum with count values. */
    public static int[] values(int count) {
        int[] ordinals = new int[count];
        for (int i = 0; i < count; i++) {
            ordinals[i] = i;
        }
        return ordinals;
    }
}
