package app.util.collect;

import java.util.Iterator;

/** An iterator that cannot remove. */
public abstract class BaseIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
