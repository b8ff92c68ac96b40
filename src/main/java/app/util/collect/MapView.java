/*
 * Set view over a CompactHashMap that acts as the entry set when kind is 0 and as the key set for
 * any other kind. Each method first checks for a backing Map and delegates to its entrySet or
 * keySet. Otherwise it works on the map's own arrays and hands iteration to HashIterator. size and
 * clear act on the whole map for both kinds.
 */
package app.util.collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;


public final class MapView extends AbstractSet {
    public final int kind;
    public final CompactHashMap map;

    public MapView(CompactHashMap compactHashMap, int kind) {
        this.kind = kind;
        this.map = compactHashMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        // Both kinds clear the whole map.
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (i) {
            case 0:
                compactHashMap.clear();
                break;
            default:
                compactHashMap.clear();
                break;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        int i;
        int i2 = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (i2) {
            case 0:
                Map mapBackingMap = compactHashMap.backingMap();
                if (mapBackingMap != null) {
                    return mapBackingMap.entrySet().contains(obj);
                }
                // An entry is contained only when its key is found and the stored value is equal
                // by Objects.equals. Anything that is not a Map.Entry gives false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    i = compactHashMap.indexOf(entry.getKey());
                    return i != -1 && Objects.equals(compactHashMap.values()[i], entry.getValue());
                }
                break;
            default:
                return compactHashMap.containsKey(obj);
        }
        return false;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (i) {
            case 0:
                Map mapBackingMap = compactHashMap.backingMap();
                // Entry iteration yields live MapEntry objects from HashIterator kind 1.
                return mapBackingMap != null ? mapBackingMap.entrySet().iterator() : new HashIterator(compactHashMap, 1);
            default:
                Map mapBackingMap2 = compactHashMap.backingMap();
                return mapBackingMap2 != null ? mapBackingMap2.keySet().iterator() : new HashIterator(compactHashMap, 0);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        boolean removed = false;
        switch (i) {
            case 0:
                Map mapBackingMap = compactHashMap.backingMap();
                if (mapBackingMap != null) {
                    return mapBackingMap.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // When needsAllocArrays reports true, nothing is searched and false is
                    // returned.
                    if (!compactHashMap.needsAllocArrays()) {
                        int mask = compactHashMap.mask();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = compactHashMap.hashTable;
                        Objects.requireNonNull(table);
                        // findEntryIndex matches key and value together, so an entry whose key is
                        // present with a different value is not removed.
                        int index = CompactHashMap.findEntryIndex(key, value, mask, table, compactHashMap.next(), compactHashMap.keys(), compactHashMap.values());
                        if (index != -1) {
                            // Once the slot is found, the map is updated in three steps:
                            // moveLastEntry, then elementCount lowered by one, then modCount
                            // raised by 32.
                            compactHashMap.moveLastEntry(index, mask);
                            compactHashMap.elementCount--;
                            compactHashMap.modCount += 32;
                            removed = true;
                        }
                    }
                }
                break;
            default:
                Map mapBackingMap2 = compactHashMap.backingMap();
                if (mapBackingMap2 != null) {
                    return mapBackingMap2.keySet().remove(obj);
                }
                // Key removal is reported as done whenever lookup returns anything other than the
                // NOT_FOUND sentinel.
                if (compactHashMap.lookup(obj) != CompactHashMap.NOT_FOUND) {
                    removed = true;
                }
                break;
        }
        return removed;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Both kinds report the map's entry count.
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
