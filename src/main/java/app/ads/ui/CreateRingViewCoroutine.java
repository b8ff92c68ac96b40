/*
 * Suspend lambda whose only work is building a new RingView from the fragment's context and
 * returning it as the coroutine result. create copies the fragment into a fresh instance, and
 * invoke runs it once with Unit without suspending.
 */
package app.ads.ui;

import garrador.tech.quarevio.ui.fragments.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import ring.RingView;
import kotlinx.coroutines.CoroutineScope;

public final class CreateRingViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public CreateRingViewCoroutine(MainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CreateRingViewCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CreateRingViewCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while it is.
        return new RingView(this.fragment.requireContext());
    }
}
