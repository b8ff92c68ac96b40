package common;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    /** A position may be 0 to size inclusive. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
