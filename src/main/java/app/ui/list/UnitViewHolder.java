/*
 * Keeps a row's ItemBinding so UnitAdapter can reach its views on each rebind without looking them
 * up again.
 */
package app.ui.list;

import binding.ItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class UnitViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public UnitViewHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
