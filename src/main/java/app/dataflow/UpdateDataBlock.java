package app.dataflow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The preferences store's update block: runs the caller's transform on the current preferences and
 * returns the preferences it gives back.
 */
public final class UpdateDataBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 transform;
    public Object preferences;
    public int label;

    public UpdateDataBlock(Function2 transform, Continuation continuation) {
        super(2, continuation);
        this.transform = transform;
    }

    public final Continuation create(Object preferences, Continuation continuation) {
        UpdateDataBlock collector = new UpdateDataBlock(this.transform, continuation);
        collector.preferences = preferences;
        return collector;
    }

    public final Object invoke(Object preferences, Object continuation) {
        return ((UpdateDataBlock) this.create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label != 0) {
            return result;
        }
        this.label = 1;
        // A suspended transform resumes this block with its result, which is then returned as is.
        return this.transform.invoke(this.preferences, this);
    }
}
