/*
 * Holds the settings screen's views in final fields that the constructor fills once and never
 * changes. getRoot hands the ScrollView to whoever shows the screen.
 */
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
    /**
     * The same ScrollView as root, under a second name.
     */
    public final ScrollView rootView;
    /**
     * Unlike every other action row, this is a MaterialCardView rather than a ConstraintLayout.
     */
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

    /**
     * Parameters follow no field or row order: actionRow13 comes second and actionRow0 fifth, so
     * callers must match this exact order. Swapping two ConstraintLayout rows still compiles and
     * quietly binds an action to the wrong row.
     */
    public FragmentSettingsBinding(ScrollView root, ConstraintLayout actionRow13, TextView customAppAdStatus,
            ConstraintLayout actionRow1, MaterialCardView actionRow0, ConstraintLayout actionRow2,
            ConstraintLayout actionRow3, TextView valueText, TextView themeValueText, ConstraintLayout actionRow4,
            ConstraintLayout hiddenAppSuggestion, ConstraintLayout hiddenDimensions, ConstraintLayout hiddenTheme,
            ConstraintLayout actionRow5, ConstraintLayout actionRow6, ConstraintLayout actionRow7,
            ConstraintLayout actionRow8, FrameLayout nativeAdContainer, ConstraintLayout actionRow9,
            ConstraintLayout actionRow10, ConstraintLayout actionRow11, ConstraintLayout actionRow12) {
        this.root = root;
        // rootView has no parameter of its own and is filled from root.
        this.rootView = root;
        this.actionRow13 = actionRow13;
        this.customAppAdStatus = customAppAdStatus;
        this.actionRow1 = actionRow1;
        this.actionRow0 = actionRow0;
        this.actionRow2 = actionRow2;
        this.actionRow3 = actionRow3;
        this.valueText = valueText;
        this.themeValueText = themeValueText;
        this.actionRow4 = actionRow4;
        this.hiddenAppSuggestion = hiddenAppSuggestion;
        this.hiddenDimensions = hiddenDimensions;
        this.hiddenTheme = hiddenTheme;
        this.actionRow5 = actionRow5;
        this.actionRow6 = actionRow6;
        this.actionRow7 = actionRow7;
        this.actionRow8 = actionRow8;
        this.nativeAdContainer = nativeAdContainer;
        this.actionRow9 = actionRow9;
        this.actionRow10 = actionRow10;
        this.actionRow11 = actionRow11;
        this.actionRow12 = actionRow12;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
