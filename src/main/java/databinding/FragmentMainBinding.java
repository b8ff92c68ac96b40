/*
 * Gathers the main screen's views into final fields that the constructor sets once and the holder
 * of the binding reads. Instances come from the one-argument inflate, which delegates to
 * FragmentMainBindingInflater.INFLATER and casts its result; the three-argument form wraps it and
 * can attach the root to a parent. Three pairs of fields share one view each, so a change made
 * through either name affects the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ads.ui.FragmentMainBindingInflater;

import com.google.android.material.card.MaterialCardView;

/**
 * The binding of fragment_main, built by FragmentMainBindingInflater. Its fields carry the
 * layout's ids by their role on the main screen; the aliases (spaceSelection, innerconstraintLayout,
 * recycler) hold the same views as measureSection, rulerSection and sizeRecyclerView.
 * resultSection, promotionButton and promotionTitleTextView exist only in some layout variants.
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final MaterialCardView backSpaceBtn;
    @NonNull public final MaterialCardView menuButton;
    /**
     * Nullable, so callers must check it before use; null means the inflated variant has no such
     * button.
     */
    @Nullable public final MaterialCardView promotionButton;
    @NonNull public final MaterialCardView crossBtn;
    @NonNull public final MaterialCardView settingsButton;
    @NonNull public final ImageView guideCard;
    @NonNull public final View diameterSection;
    @NonNull public final TextView diameterTextView;
    @NonNull public final View bubbleDrawable;
    @NonNull public final TextView promotionalTextView;
    @NonNull public final Guideline hEnd;
    @NonNull public final Guideline hStart;
    @NonNull public final View unitCard;
    @NonNull public final TextView circumferenceTextView;
    @NonNull public final View radiusSection;
    @NonNull public final TextView radiusTextView;
    @NonNull public final SeekBar ringSeekBar;
    @NonNull public final ConstraintLayout spaceSelection;
    @NonNull public final ConstraintLayout measureSection;
    @NonNull public final ProgressBar rulerProgress;
    @NonNull public final ConstraintLayout innerconstraintLayout;
    @NonNull public final ConstraintLayout rulerSection;
    @NonNull public final RecyclerView sizeRecyclerView;
    @NonNull public final RecyclerView recycler;
    @NonNull public final ProgressBar sizeProgress;
    @NonNull public final View circumferenceSection;
    @NonNull public final View sizeSeparator;
    @NonNull public final TextView sizeTitleSection;
    /**
     * Nullable like promotionButton, and needs the same check before use.
     */
    @Nullable public final TextView promotionTitleTextView;
    @NonNull public final Guideline vEnd;
    @NonNull public final Guideline vStart;
    // Only in the large_layout variant; MainFragment reads it in that variant's branches alone.
    public final ConstraintLayout resultSection;
    @NonNull public final TextView titleTextView;

    /**
     * There is no parameter for measureSection, rulerSection or recycler; they are filled from
     * spaceSelection, innerconstraintLayout and sizeRecyclerView, so the parameter list is shorter
     * than the field list.
     */
    public FragmentMainBinding(ConstraintLayout root, MaterialCardView backSpaceBtn, MaterialCardView menuButton,
            MaterialCardView promotionButton, MaterialCardView crossBtn, MaterialCardView settingsButton,
            ImageView guideCard, View diameterSection, TextView diameterTextView, View bubbleDrawable,
            TextView promotionalTextView, Guideline hEnd, Guideline hStart, View unitCard,
            TextView circumferenceTextView, View radiusSection, TextView radiusTextView, SeekBar ringSeekBar,
            ConstraintLayout spaceSelection, ProgressBar rulerProgress, ConstraintLayout innerconstraintLayout,
            RecyclerView sizeRecyclerView, ProgressBar sizeProgress, View circumferenceSection, View sizeSeparator,
            TextView sizeTitleSection, TextView promotionTitleTextView, Guideline vEnd, Guideline vStart,
            ConstraintLayout resultSection, TextView titleTextView) {
        this.root = root;
        this.backSpaceBtn = backSpaceBtn;
        this.menuButton = menuButton;
        this.promotionButton = promotionButton;
        this.crossBtn = crossBtn;
        this.settingsButton = settingsButton;
        this.guideCard = guideCard;
        this.diameterSection = diameterSection;
        this.diameterTextView = diameterTextView;
        this.bubbleDrawable = bubbleDrawable;
        this.promotionalTextView = promotionalTextView;
        this.hEnd = hEnd;
        this.hStart = hStart;
        this.unitCard = unitCard;
        this.circumferenceTextView = circumferenceTextView;
        this.radiusSection = radiusSection;
        this.radiusTextView = radiusTextView;
        this.ringSeekBar = ringSeekBar;
        this.spaceSelection = spaceSelection;
        // Alias: measureSection is the same object as spaceSelection, not a second lookup.
        this.measureSection = spaceSelection;
        this.rulerProgress = rulerProgress;
        this.innerconstraintLayout = innerconstraintLayout;
        // Alias: rulerSection is the same object as innerconstraintLayout.
        this.rulerSection = innerconstraintLayout;
        this.sizeRecyclerView = sizeRecyclerView;
        // Alias: recycler is the same object as sizeRecyclerView.
        this.recycler = sizeRecyclerView;
        this.sizeProgress = sizeProgress;
        this.circumferenceSection = circumferenceSection;
        this.sizeSeparator = sizeSeparator;
        this.sizeTitleSection = sizeTitleSection;
        this.promotionTitleTextView = promotionTitleTextView;
        this.vEnd = vEnd;
        this.vStart = vStart;
        this.resultSection = resultSection;
        this.titleTextView = titleTextView;
    }

    /**
     * The outermost view, which is what gets shown as the screen's content.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The cast fails with ClassCastException if INFLATER returns any other binding type.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return (FragmentMainBinding) FragmentMainBindingInflater.INFLATER.invoke(inflater);
    }

    /**
     * Inflates with no parent first, then adds the root only when attachToParent is true; when it
     * is false, parent is never touched.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        FragmentMainBinding binding = inflate(inflater);
        if (attachToParent) {
            // addView appends the root as the parent's last child.
            parent.addView(binding.root);
        }
        return binding;
    }
}
