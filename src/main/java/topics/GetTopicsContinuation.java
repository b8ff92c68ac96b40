/*
 * Continuation state for the suspending TopicsManagerBase.getTopics. invokeSuspend stores the
 * resumed result and calls getTopics again with this object, passing null for the request, so it
 * resumes where it stopped.
 */
package topics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTopicsContinuation extends ContinuationImpl {
    public final TopicsManagerBase manager;
    public TopicsManagerBase owner;
    public Object result;
    public int label;

    public GetTopicsContinuation(TopicsManagerBase topicsManagerBase, Continuation continuation) {
        super(continuation);
        this.manager = topicsManagerBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as being resumed
        this.label |= Integer.MIN_VALUE;
        return TopicsManagerBase.getTopics(manager, null, this);
    }
}
