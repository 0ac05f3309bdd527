/*
 * Gives list items fixed edge margins and spacing for a vertical or horizontal list, chosen by the
 * orientation passed in rather than read from the layout manager. The first item gets the leading
 * margin, the last item gets the trailing margin, and every other leading or trailing edge gets
 * itemSpacing.
 */
package com.welsatra.card.vip.widget.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Stays VERTICAL when the five-argument constructor is used; any value other than VERTICAL
     * takes the horizontal path.
     */
    private int orientation = LinearLayoutManager.VERTICAL;// 垂直方向

    private int itemSpacing;
    private int topMargin;
    private int bottomMargin;
    private int leftMargin;
    private int rightMargin;

    public LinearSpaceDecoration(int itemSpacing, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        this.itemSpacing = itemSpacing;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    public LinearSpaceDecoration(int orientation, int itemSpacing, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        this.orientation = orientation;
        this.itemSpacing = itemSpacing;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    private void applyVerticalOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = leftMargin;
        outRect.right = rightMargin;
        // Spacing is added both below one item and above the next, so the visible gap is twice
        // itemSpacing: 8 gives 16 px.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topMargin;
        } else {
            outRect.top = itemSpacing;
        }
        // Without an adapter no item counts as last, so the bottom inset falls back to
        // itemSpacing; a single-item list gets both topMargin and bottomMargin.
        if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1)
            outRect.bottom = bottomMargin;
        else {
            outRect.bottom = itemSpacing;
        }
    }

    private void applyHorizontalOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Same rules as the vertical case, turned so that spacing goes on the left and right while
        // the top and bottom margins stay fixed.
        outRect.top = topMargin;
        outRect.bottom = bottomMargin;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = leftMargin;
        } else {
            outRect.left = itemSpacing;
        }
        if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1)
            outRect.right = rightMargin;
        else {
            outRect.right = itemSpacing;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            applyVerticalOffsets(outRect, view, parent, state);
        } else {
            applyHorizontalOffsets(outRect, view, parent, state);
        }
    }
}
