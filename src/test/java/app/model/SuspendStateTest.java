/*
 * Drives DelegatingSuspendState and SuspendingWrapper by hand. Resuming either one stores the
 * value in result and calls the owner's execute again with the state itself as the continuation.
 * Whatever execute then returns is passed to the caller's resumeWith.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;

import store.SuspendFunctionOwner;

public class SuspendStateTest {
    Object completed;
    DelegatingSuspendState pending;

    @Test
    public void resumingReentersTheOwnersExecute() {
        // An owner whose step suspends once and, resumed, returns what it was resumed with.
        SuspendFunctionOwner owner = (value, continuation) -> {
            if (continuation == pending) {
                return "resumed with " + pending.result;
            }
            // On the first call the continuation is not pending, so the step stores a state and
            // reports COROUTINE_SUSPENDED.
            pending = new DelegatingSuspendState(null, continuation);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        };
        Continuation<Object> caller = new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { completed = result; }
        };
        owner.execute("v", caller);
        // Replaces the pending state with one that knows the owner. Resuming it with "x" runs the
        // lambda's first branch, which passes "resumed with x" to the caller.
        pending = new DelegatingSuspendState(owner, caller);
        pending.resumeWith("x");
        assertEquals("resumed with x", completed);
        // The wrapper passes itself as the continuation, so the lambda reads "y" from its result.
        SuspendingWrapper wrapper = new SuspendingWrapper((value, c) -> "again " + ((SuspendingWrapper) c).result, caller);
        wrapper.resumeWith("y");
        assertEquals("again y", completed);
    }
}
