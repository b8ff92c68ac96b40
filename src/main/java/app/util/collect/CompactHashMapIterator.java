package app.util.collect;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the slots of a CompactHashMap in order; itemAt(index) gives what each slot yields.
 * remove() removes the last returned key from the map.
 */
public abstract class CompactHashMapIterator implements Iterator {
    private final CompactHashMap owner;
    private int expectedModCount;
    private int currentIndex;
    private int indexToRemove = -1;

    public CompactHashMapIterator(CompactHashMap map, int unused) {
        this.owner = map;
        this.expectedModCount = map.modCount;
        this.currentIndex = map.firstEntryIndex();
    }

    public abstract Object itemAt(int index);

    @Override
    public final boolean hasNext() {
        return currentIndex >= 0;
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        indexToRemove = currentIndex;
        Object result = itemAt(currentIndex);
        currentIndex = owner.getSuccessor(currentIndex);
        return result;
    }

    @Override
    public final void remove() {
        checkForComodification();
        if (indexToRemove < 0) {
            throw new IllegalStateException("no element to remove");
        }
        owner.lookup(owner.keys()[indexToRemove]);
        // The last entry has moved into the freed slot, so that slot is visited next.
        currentIndex = indexToRemove < owner.size() ? indexToRemove : -1;
        indexToRemove = -1;
        expectedModCount = owner.modCount;
    }

    private void checkForComodification() {
        if (owner.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
}
