package app.ui.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import intrinsics.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    // Adds 20px of space below the last item and above the first one.
    @Override // RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        // -1 when the view has no adapter position. With an item count of 0, lastPosition is
        // also -1, so such a view still gets the bottom gap.
        int adapterPosition;
        Intrinsics.checkNotNullParameter("outRect", rect);
        Intrinsics.checkNotNullParameter("view", view);
        Intrinsics.checkNotNullParameter("parent", recyclerView);
        Intrinsics.checkNotNullParameter("state", recyclerState);
        adapterPosition = recyclerView.getChildAdapterPosition(view);
        // For example, 5 items gives lastPosition 4.
        int lastPosition = recyclerState.getItemCount() - 1;
        int top = 0;
        // A single-item list gives position 0 both the top and the bottom gap.
        rect.bottom = adapterPosition == lastPosition ? 20 : 0;
        // The top gap applies only to the view at adapter position 0.
        if (adapterPosition == 0) {
            top = 20;
        }
        rect.top = top;
    }
}
