package app.ads.ui;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import garrador.tech.quarevio.ui.fragments.MainFragment;

import app.ui.callbacks.CallbackHandler;
import common.Singleton;
import constraint.ConstraintSet;
import continuations.SuspendLambda;
import coroutines.Continuation;
import databinding.FragmentMainBinding;
import functions.FlowCollector;
import results.CoroutineUtils;
import ruler.RulerView;
import scope.CoroutineScope;
import transition.Transition;
import transition.TransitionInflater;
import transition.TransitionManager;
import wrappers.CallbackWrapper;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Animates innerconstraintLayout with a transition loaded from XML, inserts the RulerView
 * constrained against backSpaceBtn and crossBtn, and registers a scroll listener on it.
 */
public final class InflateXmlCoroutine extends SuspendLambda implements FlowCollector {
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
        // The body's return value is discarded, and this always returns unit.
        InflateXmlCoroutine coroutine = (InflateXmlCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Singleton unit = Singleton.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);

        MainFragment host = this.fragment;
        // requireContext throws if the fragment is detached by the time the coroutine runs.
        Context context = host.requireContext();
        TransitionInflater inflater = new TransitionInflater(context);
        XmlResourceParser parser = context.getResources().getXml(2132082689);

        Transition transition;
        // Parse failures are rethrown as InflateException with the original exception as cause. IO
        // failures also carry the parser's position in the message.
        try {
            transition = inflater.createTransitionFromXml(parser, Xml.asAttributeSet(parser), null);
        } catch (XmlPullParserException e) {
            InflateException exception = new InflateException(e.getMessage());
            exception.initCause(e);
            throw exception;
        } catch (IOException e) {
            InflateException exception = new InflateException(parser.getPositionDescription() + ": " + e.getMessage());
            exception.initCause(e);
            throw exception;
        } finally {
            // The parser is closed on success and on both failure paths.
            parser.close();
        }

        // Must run before addView and the constraint change, so the transition captures the
        // current layout and animates the changes made below.
        TransitionManager.beginDelayedTransition(((FragmentMainBinding) host.getBinding()).innerconstraintLayout, transition);
        ViewGroup parent = ((FragmentMainBinding) host.getBinding()).innerconstraintLayout;
        RulerView ruler = this.container;
        parent.addView(ruler);
        // ConstraintSet addresses views by ID, so the ruler needs one before the connect calls.
        ruler.setId(View.generateViewId());
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintSet);
        // The ruler's first side is tied to backSpaceBtn and its other three sides to crossBtn.
        constraintSet.connect(ruler.getId(), 6, ((FragmentMainBinding) host.getBinding()).backSpaceBtn.getId(), 7);
        constraintSet.connect(ruler.getId(), 7, ((FragmentMainBinding) host.getBinding()).crossBtn.getId(), 6);
        constraintSet.connect(ruler.getId(), 3, ((FragmentMainBinding) host.getBinding()).crossBtn.getId(), 3);
        constraintSet.connect(ruler.getId(), 4, ((FragmentMainBinding) host.getBinding()).crossBtn.getId(), 4);
        constraintSet.applyTo(((FragmentMainBinding) host.getBinding()).innerconstraintLayout);
        // The listener is attached only after the ruler is added and constrained.
        CallbackHandler handler = new CallbackHandler(ruler, host, 1);
        CallbackWrapper listener = new CallbackWrapper(handler);
        ruler.scrollView.addListener(listener);
        return Singleton.INSTANCE;
    }
}
