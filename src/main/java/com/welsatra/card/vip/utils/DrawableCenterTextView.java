package com.welsatra.card.vip.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView that draws its text and its left or right compound drawable as one block centred in
 * the view, instead of keeping the drawable at the view's edge. Used for the sort tabs, whose
 * arrow icon sits right next to the label.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        // Only one side is handled; with drawables on both sides (or none) the view draws as a
        // plain TextView.
        if ((left == null) == (right == null)) {
            super.onDraw(canvas);
            return;
        }
        int vertical = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        // The block is pushed to the drawable's side first, then shifted back by half the free
        // space, so the text and the drawable keep their padding between them.
        int side = left != null ? Gravity.LEFT : Gravity.RIGHT;
        if ((getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != side) {
            setGravity(side | vertical);
        }
        Drawable drawable = left != null ? left : right;
        float bodyWidth = textWidth() + drawable.getBounds().width() + getCompoundDrawablePadding();
        float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
        float offset = free > 0 ? free / 2 : 0;
        canvas.save();
        canvas.translate(left != null ? offset : -offset, 0);
        super.onDraw(canvas);
        canvas.restore();
    }

    private float textWidth() {
        Layout layout = getLayout();
        if (layout == null) {
            return getPaint().measureText(getText().toString());
        }
        float width = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            width = Math.max(width, layout.getLineWidth(i));
        }
        return width;
    }
}
