/*
 * Bidirectional list iterator over a fixed number of elements. The cursor sits between elements,
 * and a subclass supplies each element through elementAt. set and add always throw
 * UnsupportedOperationException.
 */
package app.util.collect;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import common.Preconditions;

public abstract class UnmodifiableIndexedIterator extends BaseIterator implements ListIterator {
    public int cursor;
    public final int size;

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        rejectSet(obj);
        // rejectSet always throws, so this line is never reached.
        throw null;
    }

    public UnmodifiableIndexedIterator(int size, int start) {
        // start may range from 0 to size inclusive, so an iterator can begin at the end and walk
        // backwards.
        Preconditions.checkPositionIndex(start, size);
        this.size = size;
        this.cursor = start;
    }

    public final void rejectSet(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // next reads at the cursor and then advances, while previous moves back and then reads.
        // With size 3 and start 3, previous returns elementAt(2) and leaves the cursor at 2.
        return elementAt(this.cursor++);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--this.cursor);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        rejectAdd(obj);
        throw null;
    }

    public final void rejectAdd(Object obj) {
        throw new UnsupportedOperationException();
    }

    public abstract Object elementAt(int index);
}
