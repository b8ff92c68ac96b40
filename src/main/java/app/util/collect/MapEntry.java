/*
 * Map.Entry for a CompactHashMap that stores only its key and a cached slot index, and reaches the
 * value through the map on each call. When the map has a backing Map, calls go to it by key.
 * Otherwise refreshIndex revalidates the index before the values array is touched. equals,
 * hashCode and toString are built from getKey and getValue.
 */
package app.util.collect;

import java.util.Map;
import java.util.Objects;

public final class MapEntry implements Map.Entry {
    /**
     * A hint, not a guarantee: -1 means the key was not found at the last lookup.
     */
    public int index;
    public final Object key;
    public final CompactHashMap map;

    public MapEntry(CompactHashMap compactHashMap, int index) {
        this.map = compactHashMap;
        this.key = compactHashMap.keys()[index];
        this.index = index;
    }

    public final boolean entryEquals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        return entryEquals(obj);
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        CompactHashMap compactHashMap = this.map;
        Map mapBackingMap = compactHashMap.backingMap();
        if (mapBackingMap != null) {
            return mapBackingMap.get(this.key);
        }
        refreshIndex();
        int i = this.index;
        if (i == -1) {
            // A key that is no longer in the map reads as null.
            return null;
        }
        return compactHashMap.values()[i];
    }

    public final int entryHashCode() {
        Object key = getKey();
        Object value = getValue();
        // Key hash XOR value hash, with null counting as 0. For example, a null key with a value
        // hash of 5 gives 5.
        return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        return entryHashCode();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        CompactHashMap compactHashMap = this.map;
        Map mapBackingMap = compactHashMap.backingMap();
        Object key = this.key;
        if (mapBackingMap != null) {
            return mapBackingMap.put(key, value);
        }
        refreshIndex();
        int i = this.index;
        if (i == -1) {
            // If the key was removed, setting the value adds it back and returns null as the old
            // value.
            compactHashMap.put(key, value);
            return null;
        }
        Object oldValue = compactHashMap.values()[i];
        compactHashMap.values()[this.index] = value;
        return oldValue;
    }

    public final String entryToString() {
        return getKey() + "=" + getValue();
    }

    @Override // java.lang.Object
    public final String toString() {
        return entryToString();
    }

    public final void refreshIndex() {
        int i = this.index;
        Object obj = this.key;
        CompactHashMap compactHashMap = this.map;
        // The cached index is kept only if it is in range and its slot still holds an equal key.
        // Otherwise indexOf searches again, which can yield -1.
        if (i == -1 || i >= compactHashMap.size() || !Objects.equals(obj, compactHashMap.keys()[this.index])) {
            this.index = compactHashMap.indexOf(obj);
        }
    }
}
