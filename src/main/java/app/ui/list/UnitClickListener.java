/*
 * Click handler for one card, tied to the adapter position captured when the row was bound.
 */
package app.ui.list;

import android.view.View;

import intrinsics.Intrinsics;

public final class UnitClickListener implements View.OnClickListener {
    public final UnitAdapter adapter;
    public final int position;

    public UnitClickListener(UnitAdapter unitAdapter, int position) {
        this.adapter = unitAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UnitAdapter unitAdapter = this.adapter;
        Intrinsics.checkNotNullParameter("this$0", unitAdapter);
        Object item = unitAdapter.getItem(this.position);
        Intrinsics.checkNotNullExpressionValue("getItem(...)", item);
        // The caller is told about the item before the highlight moves.
        unitAdapter.selectionCallback.invoke(item);
        int previousPosition = unitAdapter.selectedPosition;
        // The old row is rebound to drop its selected stroke, and the new one to gain it. Tapping
        // the row that is already selected notifies the same position twice.
        unitAdapter.notifyItemChanged(previousPosition);
        unitAdapter.selectedPosition = this.position;
        unitAdapter.notifyItemChanged(this.position);
    }
}
