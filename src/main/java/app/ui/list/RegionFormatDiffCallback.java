/*
 * Shared DiffUtil callback for RegionFormat rows, used by UnitAdapter's AsyncListDiffer.
 */
package app.ui.list;

import androidx.recyclerview.widget.DiffUtil;

import app.model.RegionFormat;

public final class RegionFormatDiffCallback extends DiffUtil.ItemCallback<RegionFormat> {
    public static final RegionFormatDiffCallback INSTANCE = new RegionFormatDiffCallback();

    /** A row is one ring size, known by its diameter. */
    @Override
    public boolean areItemsTheSame(RegionFormat oldItem, RegionFormat newItem) {
        return oldItem.diameter == newItem.diameter;
    }

    /**
     * Delegates to RegionFormat.equals, so any difference that equals detects makes the row
     * rebind.
     */
    @Override
    public boolean areContentsTheSame(RegionFormat oldItem, RegionFormat newItem) {
        return oldItem.equals(newItem);
    }
}
