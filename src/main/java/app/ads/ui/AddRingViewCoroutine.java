/*
 * Suspend lambda that takes an already built RingView, gives it the ring background and pins it
 * inside the fragment's spaceSelection ConstraintLayout. create copies the fragment and view into
 * a new instance, and invoke runs it once with Unit. invokeSuspend does all the work without
 * suspending and returns the applied ConstraintSet. Every step reads the binding through the
 * fragment, so the binding must exist while this runs.
 */
package app.ads.ui;

import android.content.res.Resources;
import android.view.View;

import garrador.tech.quarevio.ui.fragments.MainFragment;
import garrador.tech.quarevio.R;

import kotlin.Unit;
import androidx.constraintlayout.widget.ConstraintSet;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import databinding.FragmentMainBinding;
import kotlin.jvm.functions.Function2;
import androidx.core.content.res.ResourcesCompat;
import kotlin.ResultKt;
import ring.RingView;
import kotlinx.coroutines.CoroutineScope;

public final class AddRingViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RingView ringView;
    public final MainFragment fragment;

    public AddRingViewCoroutine(MainFragment fragment, RingView ringView, Continuation continuation) {
        super(2, continuation);
        this.ringView = ringView;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RingView view = this.ringView;
        return new AddRingViewCoroutine(this.fragment, view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddRingViewCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        RingView view = this.ringView;
        Resources resources = view.getResources();
        view.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.ring_background, null));
        MainFragment host = this.fragment;
        ((FragmentMainBinding) host.getBinding()).spaceSelection.addView(view);
        // ConstraintSet keys constraints by view ID, so the ring needs a unique ID after being
        // added and before the clone and connects below.
        view.setId(View.generateViewId());
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(((FragmentMainBinding) host.getBinding()).spaceSelection);
        // 6, 7, 3 and 4 are ConstraintSet START, END, TOP and BOTTOM. Each side of the ring goes
        // to the same side of spaceSelection, so the container bounds the ring on all four sides.
        constraintSet.connect(view.getId(), 6, ((FragmentMainBinding) host.getBinding()).spaceSelection.getId(), 6);
        constraintSet.connect(view.getId(), 7, ((FragmentMainBinding) host.getBinding()).spaceSelection.getId(), 7);
        constraintSet.connect(view.getId(), 3, ((FragmentMainBinding) host.getBinding()).spaceSelection.getId(), 3);
        constraintSet.connect(view.getId(), 4, ((FragmentMainBinding) host.getBinding()).spaceSelection.getId(), 4);
        constraintSet.applyTo(((FragmentMainBinding) host.getBinding()).spaceSelection);
        return constraintSet;
    }
}
