/*
 * Applies the same margin and spacing split as the grid decoration to a StaggeredGridLayoutManager
 * list. Span count and item count are re-read on every getItemOffsets call, and any other layout
 * manager, or none, leaves the offsets untouched. Side insets come from each item's span index
 * through mutually recursive offset helpers. The cross-axis edge uses half the spacing, replaced
 * by the outer margin for the first spanCount positions and the last spanCount positions.
 */
package com.welsatra.card.vip.widget.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StaggeredSpaceDecoration extends RecyclerView.ItemDecoration {

    private int columnSpacing;
    private int rowSpacing;
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    protected int spanCount;
    protected int itemCount;

    public StaggeredSpaceDecoration(int columnSpacing, int rowSpacing, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Returning early leaves outRect as the caller passed it.
        if (manager == null || !(manager instanceof StaggeredGridLayoutManager)) {
            return;
        }
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
        spanCount = layoutManager.getSpanCount();
        itemCount = parent.getAdapter().getItemCount();
        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            applyColumnOffsets(outRect, view, parent);
        } else {
            applyRowOffsets(outRect, view, parent);
        }
    }

    private void applyColumnOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = params.getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        // All is the per-span share of margins plus spacing. Example: spanCount 2, margins 12 and
        // columnSpacing 8 give (12 + 12 + 8) / 2 = 16; span 0 gets left 12 and right 4, and span 1
        // gets left 4 and right 12, so the gap is 8.
        int all = (int) ((leftMargin + rightMargin + columnSpacing * (spanCount - 1)) * 1.0f / spanCount);
        int leftOffset = getLeftOffset(spanIndex, all);
        // Each item has one span index, so both of its insets come from that same span.
        int rightOffset = getRightOffset(spanIndex, all);
        outRect.left = leftOffset;
        outRect.right = rightOffset;
        outRect.top = rowSpacing / 2;
        outRect.bottom = rowSpacing / 2;
        if (isFirstRow(position, spanIndex)) {
            outRect.top = topMargin;
        }
        if (isLastRow(position)) {
            outRect.bottom = bottomMargin;
        }
    }

    private void applyRowOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = params.getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        int all = (int) ((topMargin + bottomMargin + rowSpacing * (spanCount - 1)) * 1.0f / spanCount);
        int topOffset = getTopOffset(spanIndex, all);
        int bottomOffset = getBottomOffset(spanIndex, all);
        outRect.top = topOffset;
        outRect.bottom = bottomOffset;
        outRect.left = columnSpacing / 2;
        outRect.right = columnSpacing / 2;
        if (isFirstRow(position, spanIndex)) {
            outRect.left = leftMargin;
        }
        if (isLastRow(position)) {
            outRect.right = rightMargin;
        }
    }

    /**
     * Position, not the real row, decides the first and last edges: with spanCount 2 and 5 items,
     * positions 0 and 1 get the top margin and positions 3 and 4 get the bottom margin.
     */
    private boolean isFirstRow(int pos, int spanIndex) {
        return pos < spanCount;
    }

    /**
     * With fewer items than spanCount, itemCount - spanCount is negative, so every item counts as
     * both first and last.
     */
    private boolean isLastRow(int pos) {
        return pos >= itemCount - spanCount;

    }

    /**
     * Counterpart of getRightOffset on the vertical axis, used for horizontal scroll; lower spans
     * recurse toward span 0 and upper spans toward the last span.
     */
    private int getBottomOffset(int index, int all) {
        if (index == spanCount - 1) {
            return bottomMargin;
        } else if (index >= spanCount / 2) {
            return rowSpacing - getTopOffset(index + 1, all);
        }
        return all - getTopOffset(index, all);
    }

    private int getRightOffset(int index, int all) {
        if (index == spanCount - 1) {
            return rightMargin;
        } else if (index >= spanCount / 2) {
            return columnSpacing - getLeftOffset(index + 1, all);
        }
        return all - getLeftOffset(index, all);
    }

    private int getLeftOffset(int index, int all) {
        if (index == 0) {
            return leftMargin;
        } else if (index >= spanCount / 2) {
            return all - getRightOffset(index, all);
        }
        return columnSpacing - getRightOffset(index - 1, all);
    }

    private int getTopOffset(int index, int all) {
        if (index == 0) {
            return topMargin;
        } else if (index >= spanCount / 2) {
            return all - getBottomOffset(index, all);
        }
        return rowSpacing - getBottomOffset(index - 1, all);
    }

}
