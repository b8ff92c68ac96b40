package app.util.collect;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/**
 * Hash map that keeps its keys and values in two dense arrays, in insertion order; removal moves
 * the last entry into the freed slot. Buckets are chained through next(): hashTable holds, per
 * bucket, the first entry's index plus one, and next() the following entry's index plus one (0
 * ends a chain). Its entry, key and value views are MapView and MapValuesView.
 */
public final class CompactHashMap {
    /** Returned by lookup when the key is absent, so a stored null can be told apart. */
    public static final Object NOT_FOUND = new Object();

    public Object hashTable;
    public int elementCount;
    /** Changes on every structural change; iterators compare it. */
    public int modCount;
    private int[] entries;
    private Object[] keyArray;
    private Object[] valueArray;

    public final Object[] keys() {
        return keyArray;
    }

    public final Object[] values() {
        return valueArray;
    }

    public final int[] next() {
        return entries;
    }

    /** This map never hands its entries over to a java.util map, so there is none. */
    public final Map backingMap() {
        return null;
    }

    public final boolean needsAllocArrays() {
        return hashTable == null;
    }

    public final int mask() {
        return ((int[]) hashTable).length - 1;
    }

    static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return h ^ (h >>> 16);
    }

    public final int size() {
        return elementCount;
    }

    public final int indexOf(Object key) {
        if (needsAllocArrays()) {
            return -1;
        }
        int i = ((int[]) hashTable)[hash(key) & mask()] - 1;
        while (i >= 0 && !Objects.equals(key, keyArray[i])) {
            i = entries[i] - 1;
        }
        return i;
    }

    public final int firstEntryIndex() {
        return elementCount > 0 ? 0 : -1;
    }

    public final int getSuccessor(int index) {
        return index + 1 < elementCount ? index + 1 : -1;
    }

    public final boolean containsKey(Object key) {
        return indexOf(key) != -1;
    }

    public final Object put(Object key, Object value) {
        if (needsAllocArrays()) {
            allocate(8);
        }
        int i = indexOf(key);
        if (i != -1) {
            Object old = valueArray[i];
            valueArray[i] = value;
            return old;
        }
        if (elementCount == keyArray.length) {
            allocate(keyArray.length * 2);
        }
        int index = elementCount++;
        keyArray[index] = key;
        valueArray[index] = value;
        link(index, mask());
        modCount += 32;
        return null;
    }

    /** Removes the key and returns its value, or NOT_FOUND when it is absent. */
    public final Object lookup(Object key) {
        if (needsAllocArrays()) {
            return NOT_FOUND;
        }
        int mask = mask();
        int index = unlink(key, null, false, mask, hashTable, entries, keyArray, valueArray);
        if (index == -1) {
            return NOT_FOUND;
        }
        Object old = valueArray[index];
        moveLastEntry(index, mask);
        elementCount--;
        modCount += 32;
        return old;
    }

    /**
     * Unlinks the entry holding both key and value from its bucket chain and returns its index, or
     * -1 when there is none. The caller then fills the slot with moveLastEntry.
     */
    public static int findEntryIndex(Object key, Object value, int mask, Object table, int[] next, Object[] keys, Object[] values) {
        return unlink(key, value, true, mask, table, next, keys, values);
    }

    private static int unlink(Object key, Object value, boolean matchValue, int mask, Object table, int[] next, Object[] keys, Object[] values) {
        int[] heads = (int[]) table;
        int bucket = hash(key) & mask;
        int previous = -1;
        for (int i = heads[bucket] - 1; i >= 0; previous = i, i = next[i] - 1) {
            if (Objects.equals(key, keys[i]) && (!matchValue || Objects.equals(value, values[i]))) {
                if (previous == -1) {
                    heads[bucket] = next[i];
                } else {
                    next[previous] = next[i];
                }
                next[i] = 0;
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves the last live entry into the unlinked slot dst and relinks it there. The element count
     * is left to the caller.
     */
    public final void moveLastEntry(int dst, int mask) {
        int src = elementCount - 1;
        if (dst < src) {
            int[] heads = (int[]) hashTable;
            int bucket = hash(keyArray[src]) & mask;
            if (heads[bucket] == src + 1) {
                heads[bucket] = dst + 1;
            } else {
                int i = heads[bucket] - 1;
                while (entries[i] != src + 1) {
                    i = entries[i] - 1;
                }
                entries[i] = dst + 1;
            }
            keyArray[dst] = keyArray[src];
            valueArray[dst] = valueArray[src];
            entries[dst] = entries[src];
        }
        keyArray[src] = null;
        valueArray[src] = null;
        entries[src] = 0;
    }

    public final void clear() {
        if (needsAllocArrays()) {
            return;
        }
        Arrays.fill((int[]) hashTable, 0);
        Arrays.fill(entries, 0);
        Arrays.fill(keyArray, null);
        Arrays.fill(valueArray, null);
        elementCount = 0;
        modCount += 32;
    }

    private void allocate(int capacity) {
        keyArray = keyArray == null ? new Object[capacity] : Arrays.copyOf(keyArray, capacity);
        valueArray = valueArray == null ? new Object[capacity] : Arrays.copyOf(valueArray, capacity);
        entries = new int[capacity];
        hashTable = new int[capacity];
        for (int i = 0; i < elementCount; i++) {
            link(i, capacity - 1);
        }
    }

    private void link(int index, int mask) {
        int[] heads = (int[]) hashTable;
        int bucket = hash(keyArray[index]) & mask;
        entries[index] = heads[bucket];
        heads[bucket] = index + 1;
    }
}
