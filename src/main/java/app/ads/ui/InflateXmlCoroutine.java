/*
 * Animates a given RulerView into the fragment's innerconstraintLayout between backSpaceBtn and
 * crossBtn, then hands its scrolling to a CallbackHandler. invokeSuspend runs its steps without
 * suspending, in this order: inflate the transition, start it, add and identify the ruler, clone,
 * connect and apply constraints, and subscribe the listener. create copies the fragment and ruler
 * into a new instance. The binding must exist while this runs.
 */
package app.ads.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import garrador.tech.quarevio.ui.fragments.MainFragment;
import garrador.tech.quarevio.R;

import app.ui.callbacks.CallbackHandler;
import kotlin.Unit;
import androidx.constraintlayout.widget.ConstraintSet;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import databinding.FragmentMainBinding;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import ruler.RulerView;
import kotlinx.coroutines.CoroutineScope;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;
import listeners.ScrollListener;

public final class InflateXmlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final RulerView container;

    public InflateXmlCoroutine(MainFragment fragment, RulerView container, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InflateXmlCoroutine(this.fragment, this.container, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        InflateXmlCoroutine coroutine = (InflateXmlCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's value is discarded and Unit is returned directly. invokeSuspend also
        // ends with Unit, so the result is the same either way.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        MainFragment host = this.fragment;
        Context context = host.requireContext();
        TransitionInflater inflater = TransitionInflater.from(context);
        // Parse failures are rethrown as InflateException with the original exception as cause. IO
        // failures also carry the parser's position in the message.
        // The parser is closed on success and on both failure paths.
        Transition transition = inflater.inflateTransition(R.transition.ruler_insert);

        // The transition must begin before any change below, because it snapshots the current
        // layout of innerconstraintLayout. The addView and applyTo that follow in the same frame
        // are then animated with the inflated transition instead of appearing at once.
        TransitionManager.beginDelayedTransition(((FragmentMainBinding) host.getBinding()).innerconstraintLayout, transition);
        ViewGroup parent = ((FragmentMainBinding) host.getBinding()).innerconstraintLayout;
        RulerView ruler = this.container;
        // 0 by 0 is match-constraint, so the ruler spans the space between the buttons.
        parent.addView(ruler, 0, 0);
        // ConstraintSet keys constraints by view ID, so the ruler needs a unique ID before the
        // clone and connects. generateViewId avoids clashing with IDs from resources.
        ruler.setId(View.generateViewId());
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(((FragmentMainBinding) host.getBinding()).innerconstraintLayout);
        constraintSet.connect(ruler.getId(), 6, ((FragmentMainBinding) host.getBinding()).backSpaceBtn.getId(), 7);
        constraintSet.connect(ruler.getId(), 7, ((FragmentMainBinding) host.getBinding()).crossBtn.getId(), 6);
        // 6 and 7 are START and END; 3 and 4 are TOP and BOTTOM. The ruler's top and bottom go to
        // crossBtn's own top and bottom, so the ruler takes crossBtn's vertical extent.
        constraintSet.connect(ruler.getId(), 3, ((FragmentMainBinding) host.getBinding()).crossBtn.getId(), 3);
        constraintSet.connect(ruler.getId(), 4, ((FragmentMainBinding) host.getBinding()).crossBtn.getId(), 4);
        constraintSet.applyTo(((FragmentMainBinding) host.getBinding()).innerconstraintLayout);
        // Wiring comes last, after the ruler is attached and constrained. The handler receives the
        // ruler and the fragment, and the listener wrapping it is subscribed to the ruler's
        // scrollView.
        CallbackHandler handler = new CallbackHandler(ruler, host, 1);
        ScrollListener listener = new ScrollListener(handler);
        ruler.scrollView.subscribe(listener);
        return Unit.INSTANCE;
    }
}
