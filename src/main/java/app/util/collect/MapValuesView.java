/*
 * Values collection over a CompactHashMap; size and clear act on the whole map. Iteration uses the
 * backing Map's values when there is one, and otherwise a HashIterator of kind 2 over the values
 * array.
 */
package app.util.collect;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView extends AbstractCollection {
    public final CompactHashMap map;

    public MapValuesView(CompactHashMap compactHashMap) {
        this.map = compactHashMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        CompactHashMap compactHashMap = this.map;
        Map mapBackingMap = compactHashMap.backingMap();
        return mapBackingMap != null ? mapBackingMap.values().iterator() : new HashIterator(compactHashMap, 2);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.map.size();
    }
}
