package app.util.collect;

public final class HashIterator extends CompactHashMapIterator {
    public final int kind;
    public final CompactHashMap map;

    /**
     * kind picks what each slot yields: 0 the key, 1 a live MapEntry, and any other value the
     * stored value.
     */
    public HashIterator(CompactHashMap compactHashMap, int i) {
        super(compactHashMap, 0);
        this.kind = i;
        this.map = compactHashMap;
    }

    @Override
    public final Object itemAt(int i) {
        CompactHashMap compactHashMap = this.map;
        switch (this.kind) {
            case 0:
                return compactHashMap.keys()[i];
            case 1:
                // A new entry per call reads values through the map, so it reflects later changes.
                return new MapEntry(compactHashMap, i);
            default:
                return compactHashMap.values()[i];
        }
    }
}
