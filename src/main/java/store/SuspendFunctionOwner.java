package store;

import kotlin.coroutines.Continuation;

/** Owner of a suspending step: execute returns its result, or COROUTINE_SUSPENDED. */
public interface SuspendFunctionOwner {
    Object execute(Object value, Continuation continuation);
}
