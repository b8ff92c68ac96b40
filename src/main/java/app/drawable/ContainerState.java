package app.drawable;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

/** The state a WrappedStateDrawable shares until it is mutated: two tables, copied on mutate. */
public class ContainerState {
    public LongSparseArray first = new LongSparseArray();
    public SparseArrayCompat second = new SparseArrayCompat();
}
