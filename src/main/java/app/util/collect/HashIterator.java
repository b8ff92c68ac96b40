/*
 * Iterator over a CompactHashMap's arrays that turns a slot index into a key (kind 0), a live
 * MapEntry (kind 1) or, for any other kind, a value.
 */
package app.util.collect;

public final class HashIterator extends CompactHashMapIterator {
    public final int kind;
    public final CompactHashMap map;

    public HashIterator(CompactHashMap compactHashMap, int kind) {
        super(compactHashMap, 0);
        this.kind = kind;
        this.map = compactHashMap;
    }

    @Override
    public final Object itemAt(int index) {
        CompactHashMap compactHashMap = this.map;
        switch (this.kind) {
            case 0:
                return compactHashMap.keys()[index];
            case 1:
                // The entry reads and writes through the map rather than holding the value.
                return new MapEntry(compactHashMap, index);
            default:
                return compactHashMap.values()[index];
        }
    }
}
