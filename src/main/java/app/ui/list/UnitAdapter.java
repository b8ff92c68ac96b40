/*
 * RecyclerView adapter that shows one card per RegionFormat: its diameter in millimetres or
 * inches, plus four regional size columns. The rows come from an AsyncListDiffer that diffs with
 * RegionFormatDiffCallback and pushes the changes to this adapter. Each bound card gets a
 * UnitClickListener. The listener reports the tapped item through selectionCallback, then moves
 * the highlight by updating selectedPosition and rebinding the old and new rows.
 */
package app.ui.list;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import garrador.tech.quarevio.R;

import binding.ItemBinding;

import theme.StrokeColors;

import app.model.RegionFormat;

import utils.PreferencesUtils;

import callbacks.UnitSelectionCallback;

import helpers.TextViewHelper;

import intrinsics.Intrinsics;

import extensions.ViewExt;

public final class UnitAdapter extends RecyclerView.Adapter {
    /**
     * Holds the current list; getItemCount and getItem both read differ.getCurrentList().
     */
    public final AsyncListDiffer<RegionFormat> differ;
    /**
     * The row drawn with the thick selected stroke. As an int field it starts at 0, so the first
     * row is highlighted before any tap.
     */
    public int selectedPosition;
    /**
     * Receives the tapped RegionFormat; the constructor stores the UnitSelectionCallback here.
     */
    public final Function1 selectionCallback;
    /**
     * Chooses mm or inch labels in onBindViewHolder; the constructor sets it to true.
     */
    public boolean useMetric;

    public UnitAdapter(UnitSelectionCallback unitSelectionCallback) {
        // A listener that ignores both the previous and the current list.
        AsyncListDiffer.ListListener<RegionFormat> adapterDataObserver = (previousList, currentList) -> { };
        // AdapterListUpdateCallback forwards each computed diff to this adapter as insert, remove,
        // move and change notifications.
        this.differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder<>(RegionFormatDiffCallback.INSTANCE).build());
        differ.addListListener(adapterDataObserver);
        this.selectionCallback = unitSelectionCallback;
        this.useMetric = true;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String inches;
        UnitViewHolder holderCast = (UnitViewHolder) holder;
        ItemBinding itemBinding = holderCast.binding;
        if (this.useMetric) {
            TextView diameterValueText = itemBinding.diameterValueText;
            Intrinsics.checkNotNullExpressionValue("diameterValueText", diameterValueText);
            RegionFormat item = (RegionFormat) getItem(position);
            // A diameter of 16, for example, shows as "16" over "mm".
            diameterValueText.setText(item.diameter + "\nmm");
        } else {
            TextView diameterValueText = itemBinding.diameterValueText;
            Intrinsics.checkNotNullExpressionValue("diameterValueText", diameterValueText);
            RegionFormat item = (RegionFormat) getItem(position);
            // In imperial mode the same diameter goes through ViewExt.toInch and is labelled
            // "inch".
            inches = ViewExt.toInch(item.diameter) + "\ninch";
            diameterValueText.setText(inches);
        }
        TextView usaValueText = itemBinding.usaValueText;
        Intrinsics.checkNotNullExpressionValue("usaValueText", usaValueText);
        // All four regional columns go through the same TextViewHelper.setTextOrHide helper.
        TextViewHelper.setTextOrHide(usaValueText, ((RegionFormat) getItem(position)).usCa);
        TextView ukValueText = itemBinding.ukValueText;
        Intrinsics.checkNotNullExpressionValue("ukValueText", ukValueText);
        TextViewHelper.setTextOrHide(ukValueText, ((RegionFormat) getItem(position)).ukIrAuNz);
        TextView indiaValueText = itemBinding.indiaValueText;
        Intrinsics.checkNotNullExpressionValue("indiaValueText", indiaValueText);
        TextViewHelper.setTextOrHide(indiaValueText, ((RegionFormat) getItem(position)).inCnJpSa);
        TextView italyValueText = itemBinding.italyValueText;
        Intrinsics.checkNotNullExpressionValue("italyValueText", italyValueText);
        TextViewHelper.setTextOrHide(italyValueText, ((RegionFormat) getItem(position)).itEspNlCh);
        int i = this.selectedPosition;
        MaterialCardView materialCardView = itemBinding.cardView;
        // Only the row equal to selectedPosition gets the selected colour and a width of 5. Every
        // other row gets the default colour and a width of 1, so rebinding a row clears a stale
        // highlight.
        if (i == position) {
            materialCardView.setStrokeColor(StrokeColors.selectedStrokeColor(materialCardView.getContext().getResources(), materialCardView.getContext().getTheme()));
            materialCardView.setStrokeWidth(5);
        } else {
            materialCardView.setStrokeColor(StrokeColors.defaultStrokeColor(materialCardView.getContext().getResources(), materialCardView.getContext().getTheme()));
            materialCardView.setStrokeWidth(1);
        }
        // A new listener is attached on every bind and keeps the position passed here.
        materialCardView.setOnClickListener(new UnitClickListener(this, position));
    }

    /**
     * Views are looked up in a fixed order. missingId always holds the id being checked, so the
     * exception names the first view that is absent.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter("parent", recyclerView);
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(recyclerView.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself.
        View viewInflate = layoutInflaterFrom.inflate(R.layout.item, recyclerView, false);
        int missingId = R.id.diameterValueText;
        TextView diameterValueText = (TextView) PreferencesUtils.findViewById(viewInflate, R.id.diameterValueText);
        if (diameterValueText != null) {
            missingId = R.id.indiaValueText;
            TextView indiaValueText = (TextView) PreferencesUtils.findViewById(viewInflate, R.id.indiaValueText);
            if (indiaValueText != null) {
                missingId = R.id.italyValueText;
                TextView italyValueText = (TextView) PreferencesUtils.findViewById(viewInflate, R.id.italyValueText);
                if (italyValueText != null) {
                    missingId = R.id.cardView;
                    MaterialCardView materialCardView = (MaterialCardView) PreferencesUtils.findViewById(viewInflate, R.id.cardView);
                    if (materialCardView != null) {
                        missingId = R.id.ukValueText;
                        TextView ukValueText = (TextView) PreferencesUtils.findViewById(viewInflate, R.id.ukValueText);
                        if (ukValueText != null) {
                            missingId = R.id.usaValueText;
                            TextView usaValueText = (TextView) PreferencesUtils.findViewById(viewInflate, R.id.usaValueText);
                            if (usaValueText != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // fails.
                                return new UnitViewHolder(new ItemBinding((ConstraintLayout) viewInflate, diameterValueText, indiaValueText, italyValueText, materialCardView, ukValueText, usaValueText));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Returns Object, so callers cast to RegionFormat. An index outside the current list throws
     * from List.get.
     */
    public final Object getItem(int i) {
        return this.differ.getCurrentList().get(i);
    }
}
