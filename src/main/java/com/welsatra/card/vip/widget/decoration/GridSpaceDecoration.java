/*
 * Sets per-item offsets for a GridLayoutManager list so that edge items get the given margins and
 * neighbours share the spacing, in either scroll orientation. getItemOffsets captures the manager
 * on its first call and refreshes the item count, then picks column offsets for vertical scroll or
 * row offsets for horizontal. Each span's two side insets come from mutually recursive helpers
 * that start at an outer margin and subtract, so adjacent insets add up to the spacing. Cross-axis
 * insets are half the spacing, replaced by the outer margins in the first and last span groups.
 */
package com.welsatra.card.vip.widget.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    protected int spanCount;
    protected int itemCount;
    protected GridLayoutManager layoutManager;
    private int columnSpacing;
    private int rowSpacing;
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    /**
     * The manager and span count are captured on the first getItemOffsets call only; later span
     * changes are not re-read. The item count is re-read on every call.
     */
    private boolean firstLayout = true;

    public GridSpaceDecoration(int columnSpacing, int rowSpacing) {
        this(columnSpacing, rowSpacing, 0, 0);
    }

    public GridSpaceDecoration(int columnSpacing, int rowSpacing, int leftMargin, int rightMargin) {
        this(columnSpacing, rowSpacing, leftMargin, rightMargin, 0, 0);
    }

    public GridSpaceDecoration(int columnSpacing, int rowSpacing, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    /**
     * 垂直滑动方向
     */
    private void applyColumnOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        // Average is the total space across the grid split evenly per span, truncated to an int.
        // Example: spanCount 4, margins 0 and columnSpacing 12 give 36 / 4 = 9, so each item gets
        // 9 px of left plus right inset.
        int average = (int) ((leftMargin + rightMargin + columnSpacing * (spanCount - 1)) * 1.0f / spanCount);
        int spanSize = params.getSpanSize();
        int spanIndex = params.getSpanIndex();
        outRect.left = getLeftOffset(spanIndex, average);
        // A full-row item (or span size 0) starts at leftMargin and ends at rightMargin.
        if (spanSize == 0 || spanSize == spanCount) {
            outRect.right = rightMargin;
        } else {
            // A multi-span item takes the left inset of its first span and the right inset of its
            // last span.
            outRect.right = getRightOffset(spanIndex + spanSize - 1, average);
        }
        // Inner rows get half the row spacing above and below, so two neighbouring rows add up to
        // rowSpacing; integer division turns 15 into 7 + 7.
        outRect.top = rowSpacing / 2;
        outRect.bottom = rowSpacing / 2;
        // First and last groups are tested separately, so a grid with only one row gets both
        // topMargin and bottomMargin.
        if (isFirstGroup(position)) {
            outRect.top = topMargin;
        }
        if (isLastGroup(position)) {
            outRect.bottom = bottomMargin;
        }
    }

    /**
     * 水平滑动方向
     */
    private void applyRowOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Mirror of the vertical case: spans run down each column, so top and bottom insets are
        // split per span, and left and right insets separate the groups, which are columns here.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int spanSize = params.getSpanSize();
        int spanIndex = params.getSpanIndex();
        int average = (int) ((topMargin + bottomMargin + rowSpacing * (spanCount - 1)) * 1.0f / spanCount);
        outRect.top = getTopOffset(spanIndex, average);
        if (spanSize == 0 || spanSize == spanCount) {
            outRect.bottom = bottomMargin;
        } else {
            outRect.bottom = getBottomOffset(spanIndex + spanSize - 1, average);
        }
        outRect.left = columnSpacing / 2;
        outRect.right = columnSpacing / 2;
        if (isFirstGroup(position)) {
            outRect.left = leftMargin;
        }
        if (isLastGroup(position)) {
            outRect.right = rightMargin;
        }
    }

    private int getTopOffset(int index, int all) {
        if (index == 0) {
            return topMargin;
        } else if (index >= spanCount / 2) {
            return all - getBottomOffset(index, all);
        }
        return rowSpacing - getBottomOffset(index - 1, all);
    }

    /**
     * Spans below spanCount / 2 work back toward span 0: left is columnSpacing minus the previous
     * span's right, which is average minus that span's left, ending at leftMargin. Upper spans
     * take average minus their own right, which walks forward to rightMargin. With spanCount 4,
     * spacing 12 and average 9, the lefts are 0, 3, 6, 9 and the rights 9, 6, 3, 0, so every gap
     * is 12.
     */
    private int getLeftOffset(int index, int all) {
        if (index == 0) {
            return leftMargin;
        } else if (index >= spanCount / 2) {
            return all - getRightOffset(index, all);
        }
        return columnSpacing - getRightOffset(index - 1, all);
    }

    /**
     * Counterpart of getLeftOffset; both recursions only move toward the nearer edge, so each call
     * ends at a margin.
     */
    private int getRightOffset(int index, int all) {
        if (index == spanCount - 1) {
            return rightMargin;
        } else if (index >= spanCount / 2) {
            return columnSpacing - getLeftOffset(index + 1, all);
        }
        return all - getLeftOffset(index, all);
    }

    private int getBottomOffset(int index, int all) {
        if (index == spanCount - 1) {
            return bottomMargin;
        } else if (index >= spanCount / 2) {
            return rowSpacing - getTopOffset(index + 1, all);
        }
        return all - getTopOffset(index, all);
    }

    protected int getSpanCount() {
        return layoutManager.getSpanCount();
    }

    protected boolean isLastSpan(GridLayoutManager.LayoutParams params, int position) {
        return params.getSpanIndex() + params.getSpanSize() == spanCount;
    }

    /**
     * 判断该位置是否处于最后一组
     */
    protected boolean isLastGroup(int pos) {
        if (itemCount <= 0) {
            return false;
        }
        // Group index comes from the span size lookup, so wide items change which group the last
        // position falls into.
        GridLayoutManager.SpanSizeLookup sizeLookup = layoutManager.getSpanSizeLookup();
        int lastGroupIndex = sizeLookup.getSpanGroupIndex(itemCount - 1, spanCount);
        int curGroupIndex = sizeLookup.getSpanGroupIndex(pos, spanCount);
        return curGroupIndex == lastGroupIndex;
    }

    /**
     * 判断该位置是否处于第一组
     */
    protected boolean isFirstGroup(int pos) {
        if (itemCount <= 0) {
            return false;
        }
        GridLayoutManager.SpanSizeLookup sizeLookup = layoutManager.getSpanSizeLookup();
        int firstGroupIndex = sizeLookup.getSpanGroupIndex(0, spanCount);
        int curGroupIndex = sizeLookup.getSpanGroupIndex(pos, spanCount);
        return curGroupIndex == firstGroupIndex;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (firstLayout) {
            setupLayoutManager(parent);
            firstLayout = false;
        }
        // Item count is refreshed on every call so the first- and last-group tests follow changes
        // in adapter size.
        this.itemCount = parent.getAdapter().getItemCount();
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            applyColumnOffsets(outRect, view, parent, state);
        } else {
            applyRowOffsets(outRect, view, parent, state);
        }
    }

    private void setupLayoutManager(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Only a GridLayoutManager or a subclass is accepted; any other manager, or none, makes
        // the first layout pass throw.
        if (!(manager instanceof GridLayoutManager)) {
            throw new IllegalArgumentException("LayoutManger must instance of GridLayoutManager while using GridSpaceDecoration");
        }
        this.layoutManager = (GridLayoutManager) manager;
        this.spanCount = getSpanCount();
        this.itemCount = parent.getAdapter().getItemCount();
    }
}
