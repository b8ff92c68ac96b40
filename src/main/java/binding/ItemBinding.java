/*
 * Keeps one row's views in public final fields, set once by the constructor and never changed.
 * getRoot hands out the row's ConstraintLayout as the ViewBinding contract requires, while the
 * texts and the card are read directly by whoever holds the binding.
 */
package binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** The binding of layout item, one row of the size list; UnitAdapter looks the views up. */
public final class ItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView diameterValueText;
    public final TextView indiaValueText;
    public final TextView italyValueText;
    public final MaterialCardView cardView;
    public final TextView ukValueText;
    public final TextView usaValueText;

    /**
     * The argument order is fixed, with cardView between italyValueText and ukValueText; since
     * most arguments are TextViews, a swapped pair still compiles but shows one region's value
     * under another.
     */
    public ItemBinding(ConstraintLayout root, TextView diameterValueText, TextView indiaValueText, TextView italyValueText,
            MaterialCardView cardView, TextView ukValueText, TextView usaValueText) {
        this.root = root;
        this.diameterValueText = diameterValueText;
        this.indiaValueText = indiaValueText;
        this.italyValueText = italyValueText;
        this.cardView = cardView;
        this.ukValueText = ukValueText;
        this.usaValueText = usaValueText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
