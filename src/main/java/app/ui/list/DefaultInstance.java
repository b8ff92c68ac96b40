package app.ui.list;

import recycler.ItemCallback;

public final class DefaultInstance extends ItemCallback {
    /**
     * Shared single instance; the class adds no state of its own.
     */
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
