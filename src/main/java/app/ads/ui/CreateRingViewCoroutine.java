package app.ads.ui;

import garrador.tech.quarevio.ui.fragments.MainFragment;

import common.Singleton;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.FlowCollector;
import results.CoroutineUtils;
import ring.RingView;
import scope.CoroutineScope;

/**
 * Creates a new, unattached RingView from the fragment's context. Each run produces a separate
 * view.
 */
public final class CreateRingViewCoroutine extends SuspendLambda implements FlowCollector {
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
        return ((CreateRingViewCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Singleton.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // requireContext throws if the fragment is detached when this runs.
        return new RingView(this.fragment.requireContext());
    }
}
