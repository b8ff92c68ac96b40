/*
 * Shows the tutorial screen, whose buttons and back behavior depend on the IS_FROM_MAIN intent
 * extra, which defaults to true when absent. When the extra is true, the lets-measure button shows
 * and the back button is hidden, and back moves the task to the background. When it is false, the
 * buttons swap and back goes through the dispatcher. setupClicks wires four TutorialClickListener
 * instances told apart by an index from 0 to 3.
 */
package garrador.tech.quarevio.ui.activities;

import intrinsics.Intrinsics;

import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;

import base.TutorialBindingInflater;
import base.TutorialClickListener;
import base.ViewBindingActivity;

import databinding.TutorialBinding;

public final class TutorialActivity extends ViewBindingActivity {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final Function1 getBindingInflater() {
        return TutorialBindingInflater.INSTANCE;
    }

    @Override
    public final void onBackPressed() {
        if (getIntent().getBooleanExtra("IS_FROM_MAIN", true)) {
            moveTaskToBack(true);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate so the window is configured before any
        // content view is set.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // The cast assumes the inflater returned by getBindingInflater produces a TutorialBinding.
        setContentView(((TutorialBinding) getBinding()).root);
    }

    @Override
    public final void setupClicks(ViewBinding binding) {
        TutorialBinding tutorialBinding = (TutorialBinding) binding;
        Intrinsics.checkNotNullParameter("<this>", tutorialBinding);
        View backButton = tutorialBinding.btnBack;
        Intrinsics.checkNotNullExpressionValue("btnBack", backButton);
        // 0 is View.VISIBLE and 8 is View.GONE; the two buttons test the same extra with opposite
        // conditions, so exactly one of them is visible.
        backButton.setVisibility(!getIntent().getBooleanExtra("IS_FROM_MAIN", true) ? 0 : 8);
        View letsMeasureButton = tutorialBinding.btnLetsMeasure;
        Intrinsics.checkNotNullExpressionValue("btnLetsMeasure", letsMeasureButton);
        letsMeasureButton.setVisibility(getIntent().getBooleanExtra("IS_FROM_MAIN", true) ? 0 : 8);
        
        final TutorialClickListener letsMeasureListener = new TutorialClickListener(this, 0);
        letsMeasureButton.setOnClickListener(letsMeasureListener);
        
        final TutorialClickListener videoListener = new TutorialClickListener(this, 1);
        tutorialBinding.btnAction.setOnClickListener(videoListener);
        
        final TutorialClickListener nextStepListener = new TutorialClickListener(this, 2);
        tutorialBinding.btnSecondaryAction.setOnClickListener(nextStepListener);
        
        final TutorialClickListener backListener = new TutorialClickListener(this, 3);
        backButton.setOnClickListener(backListener);
    }

    @Override
    public final void setupViews(ViewBinding binding) {
        TutorialBinding tutorialBinding = (TutorialBinding) binding;
        Intrinsics.checkNotNullParameter("<this>", tutorialBinding);
    }
}
