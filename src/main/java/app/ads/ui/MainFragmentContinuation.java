package app.ads.ui;

import garrador.tech.quarevio.ui.fragments.MainFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import databinding.FragmentMainBinding;

/**
 * Suspension state for MainFragment.showPromotion. Nothing creates it: Kotlin builds the
 * state machine of showPromotion itself. It keeps the binding, the last result and
 * the label across resumes.
 */
public final class MainFragmentContinuation extends ContinuationImpl {
    public FragmentMainBinding binding;
    public Object result;
    public int label;
    public final MainFragment fragment;

    public MainFragmentContinuation(MainFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The OR keeps the label's low bits, so label 1 becomes 0x80000001.
        return this.fragment.showPromotion(this.binding, this);
    }
}
