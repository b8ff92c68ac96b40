/*
 * Resumption frame for a suspending call on owner: it saves the result, marks the label, and calls
 * owner.execute again with itself as the continuation, so the call resumes from where it stopped.
 */
package app.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import store.SuspendFunctionOwner;

public final class SuspendingWrapper extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendFunctionOwner owner;

   public SuspendingWrapper(SuspendFunctionOwner owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the state machine as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
