package app.dataflow;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Passes data through unchanged but wraps every collector in a new UpdateDataBlock each time
 * updateData is called.
 */
public final class FlowDelegate implements DataStore<Preferences> {
    public final DataStore<Preferences> delegate;

    public FlowDelegate(DataStore<Preferences> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object updateData(Function2 transform, Continuation continuation) {
        return this.delegate.updateData(new UpdateDataBlock(transform, null), continuation);
    }

    @Override
    public final Flow<Preferences> getData() {
        return this.delegate.getData();
    }
}
