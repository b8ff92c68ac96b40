package app.dataflow;

import store.DataFlow;
import functions.FlowCollector;
import coroutines.Continuation;
import flows.FlowData;

/**
 * Passes data through unchanged but wraps every collector in a new ScopedCollector each time
 * collect is called.
 */
public final class FlowDelegate implements DataFlow {
    public final DataFlow delegate;

    public FlowDelegate(DataFlow dataFlow) {
        this.delegate = dataFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.delegate.collect(new ScopedCollector(flowCollector, null), continuation);
    }

    @Override
    public final FlowData getData() {
        return this.delegate.getData();
    }
}
