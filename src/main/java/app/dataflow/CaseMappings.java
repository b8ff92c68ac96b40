/*
 * Fills one static int table when the class is first loaded and publishes it through mapping.
 * Switch statements then look up a case number by ordinal.
 */
package app.dataflow;

import enums.IntEnums;

// Maps value ordinals to the case numbers used by switch statements.
public abstract class CaseMappings {
    public static final int[] mapping;

    static {
        // The table is sized by IntEnums.values(9). Any slot not assigned below stays 0, which no
        // case uses.
        int[] is = new int[IntEnums.values(9).length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Slot 6 gets case 3, so slots 2 to 5 move up to cases 4 to 7. Every other listed slot
            // gets its index plus one.
            is[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 9;
        } catch (NoSuchFieldError e) {}
        mapping = is;
    }
}
