package app.ui.list;

import binding.ItemBinding;

import recycler.ViewHolderBase;

public final class UnitViewHolder extends ViewHolderBase {
    public final ItemBinding binding;

    /**
     * The binding's root becomes the item view, and the child views are reached through the
     * binding.
     */
    public UnitViewHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
