/*
 * A key identified only by its name string: equality, hash and text all come from name, so keys
 * with the same name are interchangeable in maps.
 */
package app.dataflow;

import intrinsics.Intrinsics;

public final class EntryKey {
    public final String name;

    public EntryKey(String name) {
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof EntryKey) {
            return Intrinsics.areEqual(this.name, ((EntryKey) obj).name);
        }
        return false;
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        return this.name;
    }
}
