/*
 * Adds a fixed bottom offset to RecyclerView items so gaps appear between rows, leaving the
 * adapter's final position without one.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/* Adds bottom spacing to every item except the last one. */
public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;

    public BottomSpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter the count is 0, so the comparison target becomes -1, which equals
        // NO_POSITION and suppresses spacing.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        // With 5 items, positions 0 to 3 get bottomSpacing while position 4 keeps its incoming
        // bottom offset.
        if ((viewHolder != null ? viewHolder.getAdapterPosition() : RecyclerView.NO_POSITION) != itemCount - 1) {
            rect.bottom = this.bottomSpacing;
        }
    }
}
