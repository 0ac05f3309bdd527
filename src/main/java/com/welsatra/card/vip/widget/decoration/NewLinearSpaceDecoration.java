/*
 * Reserves a strip beside each list item and paints the theme's listDivider drawable into it. The
 * drawable is read once in the constructor; getItemOffsets reserves its intrinsic width or height,
 * and onDraw paints it for every attached child. In VERTICAL mode the strip sits to the right of
 * each item, and in HORIZONTAL mode it sits below.
 */
package com.welsatra.card.vip.widget.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

public class NewLinearSpaceDecoration extends RecyclerView.ItemDecoration {

    private int orientation = LinearLayoutManager.VERTICAL;// 垂直方向
    private int[] themeAttrs = new int[]{android.R.attr.listDivider};
    private Drawable divider;

    public NewLinearSpaceDecoration(Context context, int orientation) {
        // Attributes are read from the context's theme; index 0 matches the single listDivider
        // entry, and the array is recycled once the drawable is taken.
        TypedArray a = context.obtainStyledAttributes(themeAttrs);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Log.e("drawHorizontal", "getItemOffsets");
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Room is reserved after every item, including the last, where onDraw paints the
            // divider: to its right for a vertical divider, below it for a horizontal one.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Painting happens in onDraw, so the strips are drawn before the children and sit
            // underneath them.
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
        super.onDraw(c, parent, state);
    }

    public void setOrientation(int orientation) {
        // Only LinearLayoutManager.HORIZONTAL and VERTICAL are accepted; anything else throws,
        // including when it comes from the constructor.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("类型错误");
        }
        this.orientation = orientation;
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        Log.e("drawHorizontal", "" + childCount);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip spans the child's width widened by its margins and by the parent's
            // horizontal padding, and starts below the child's bottom margin plus the parent's
            // bottom padding. Example: bottom 200, margin 0, padding 8 and intrinsic height 2 give
            // top 208 and bottom 210.
            final int left = child.getLeft() - params.leftMargin - parent.getPaddingLeft();
            final int right = child.getRight() + params.rightMargin + parent.getPaddingRight();
            final int top = child.getBottom() + params.bottomMargin + parent.getPaddingBottom();
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirror of drawHorizontal: the strip starts past the child's right margin plus the
            // parent's right padding and is as wide as the drawable.
            final int left = child.getRight() + params.rightMargin + parent.getPaddingRight();
            final int right = left + divider.getIntrinsicWidth();
            final int top = child.getTop() - params.topMargin - parent.getPaddingTop();
            final int bottom = child.getBottom() + params.bottomMargin + parent.getPaddingBottom();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
