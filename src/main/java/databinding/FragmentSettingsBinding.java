package databinding;

import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The settings screen's views (layout fragment_settings), built by SettingsBindingInflater. Row n
 * is the control that SettingsClickListener action n serves: 0 back; 1 and 2 the custom-app
 * suggestion On and Off; 3 more apps; 4 the app's store page; 5 units, 6 mm, 7 inch; 8 theme,
 * 9 Light, 10 Dark, 11 System; 12 tutorial; 13 the custom-app suggestion.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final ScrollView root;
    public final ScrollView rootView;
    public final MaterialCardView actionRow0;
    public final ConstraintLayout actionRow1;
    public final ConstraintLayout actionRow2;
    public final ConstraintLayout actionRow3;
    public final ConstraintLayout actionRow4;
    public final ConstraintLayout actionRow5;
    public final ConstraintLayout actionRow6;
    public final ConstraintLayout actionRow7;
    public final ConstraintLayout actionRow8;
    public final ConstraintLayout actionRow9;
    public final ConstraintLayout actionRow10;
    public final ConstraintLayout actionRow11;
    public final ConstraintLayout actionRow12;
    public final ConstraintLayout actionRow13;
    public final TextView customAppAdStatus;
    public final TextView valueText;
    public final TextView themeValueText;
    public final ConstraintLayout hiddenAppSuggestion;
    public final ConstraintLayout hiddenDimensions;
    public final ConstraintLayout hiddenTheme;
    public final FrameLayout nativeAdContainer;

    public FragmentSettingsBinding(ScrollView root, ConstraintLayout constraintLayout, TextView textView,
            ConstraintLayout constraintLayout2, MaterialCardView materialCardView, ConstraintLayout constraintLayout3,
            ConstraintLayout constraintLayout4, TextView textView2, TextView textView3, ConstraintLayout constraintLayout5,
            ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8,
            ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11,
            ConstraintLayout constraintLayout12, FrameLayout frameLayout, ConstraintLayout constraintLayout13,
            ConstraintLayout constraintLayout14, ConstraintLayout constraintLayout15, ConstraintLayout constraintLayout16) {
        this.root = root;
        this.rootView = root;
        this.actionRow13 = constraintLayout;
        this.customAppAdStatus = textView;
        this.actionRow1 = constraintLayout2;
        this.actionRow0 = materialCardView;
        this.actionRow2 = constraintLayout3;
        this.actionRow3 = constraintLayout4;
        this.valueText = textView2;
        this.themeValueText = textView3;
        this.actionRow4 = constraintLayout5;
        this.hiddenAppSuggestion = constraintLayout6;
        this.hiddenDimensions = constraintLayout7;
        this.hiddenTheme = constraintLayout8;
        this.actionRow5 = constraintLayout9;
        this.actionRow6 = constraintLayout10;
        this.actionRow7 = constraintLayout11;
        this.actionRow8 = constraintLayout12;
        this.nativeAdContainer = frameLayout;
        this.actionRow9 = constraintLayout13;
        this.actionRow10 = constraintLayout14;
        this.actionRow11 = constraintLayout15;
        this.actionRow12 = constraintLayout16;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
