package app.dataflow;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Passes data through unchanged but wraps every transform in a new ScopedCollector each time
 * updateData is called.
 */
public final class FlowDelegate implements DataStore<Preferences> {
    public final DataStore<Preferences> delegate;

    public FlowDelegate(DataStore<Preferences> dataFlow) {
        this.delegate = dataFlow;
    }

    @Override
    public final Object updateData(Function2 flowCollector, Continuation continuation) {
        return this.delegate.updateData(new ScopedCollector(flowCollector, null), continuation);
    }

    @Override
    public final Flow<Preferences> getData() {
        return this.delegate.getData();
    }
}
