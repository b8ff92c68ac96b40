package app.ui.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import runtime.Intrinsics;

import recycler.ItemDecorationBase;
import recycler.RecyclerState;
import recycler.ViewHolderBase;

public final class SpacingDecoration extends ItemDecorationBase {
    // Adds 20px of space below the last item and above the first one.
    @Override // recycler.ItemDecorationBase
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        // Stays -1 when the view has no holder or owner. With an item count of 0, lastPosition is
        // also -1, so such a view still gets the bottom gap.
        int adapterPosition = -1;
        Intrinsics.checkNotNullParameter("outRect", rect);
        Intrinsics.checkNotNullParameter("view", view);
        Intrinsics.checkNotNullParameter("parent", recyclerView);
        Intrinsics.checkNotNullParameter("state", recyclerState);
        ViewHolderBase holder = RecyclerView.getChildViewHolderInt(view);
        if (holder != null) {
            RecyclerView owner = holder.ownerRecyclerView;
            if (owner != null) {
                adapterPosition = owner.G(holder);
            }
        }
        // For example, 5 items gives lastPosition 4.
        int lastPosition = recyclerState.getItemCount() - 1;
        int top = 0;
        // A single-item list gives position 0 both the top and the bottom gap.
        rect.bottom = adapterPosition == lastPosition ? 20 : 0;
        ViewHolderBase firstHolder = RecyclerView.getChildViewHolderInt(view);
        if (firstHolder != null) {
            RecyclerView owner = firstHolder.ownerRecyclerView;
            // The top gap applies only when owner.G gives 0 for this holder.
            if (owner != null && owner.G(firstHolder) == 0) {
                top = 20;
            }
        }
        rect.top = top;
    }
}
