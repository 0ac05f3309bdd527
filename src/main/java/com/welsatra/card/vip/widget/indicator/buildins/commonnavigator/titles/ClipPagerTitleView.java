/*
 * A title view that sizes itself to its text plus padding, centres the text and draws it twice.
 * The first pass draws the whole text in the text colour, and the second draws only a clipped
 * share of its width in the clip colour. onSelectionProgress stores the share and direction and
 * redraws. getContentLeft and getContentRight report the centred text's bounds so an indicator can
 * line up with the text.
 */
package com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.PagerTitleView;

/**
 * A title whose text is drawn in the text colour, with the selected part drawn over it in the clip
 * colour. While the pager scrolls, the clip colour sweeps across the text from the side the
 * selection comes from.
 */
public class ClipPagerTitleView extends View implements PagerTitleView {
    private String text = "";
    private int textColor;
    private int clipColor;
    private float fraction;
    private boolean leftToRight = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipPagerTitleView(Context context) {
        super(context);
        // Defaults are 16 sp text and 10 dp of horizontal padding, both turned into pixels here.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Null becomes the empty string, so measureText and drawText always receive a string.
        this.text = text == null ? "" : text;
        // The measured width depends on the text, so a new layout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Text size in px.
     */
    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    @Override
    public void onSelectionProgress(float fraction, boolean leftToRight) {
        this.fraction = fraction;
        this.leftToRight = leftToRight;
        invalidate();
    }

    private float textWidth() {
        return paint.measureText(text);
    }

    @Override
    public int getContentLeft() {
        // The text is centred in the full view width: a width of 120 and text width of 80 give
        // content from 20 to 100.
        return (int) ((getWidth() - textWidth()) / 2);
    }

    @Override
    public int getContentRight() {
        return (int) ((getWidth() + textWidth()) / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Rounding up keeps the last pixel of the text inside the view; resolveSize lets the
        // parent's spec limit or override the wanted size.
        int width = (int) Math.ceil(textWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float width = textWidth();
        float x = (getWidth() - width) / 2;
        // Ascent is negative, so for height 48, ascent -15 and descent 4 the baseline is 29.5,
        // which puts the glyph box at 14.5..33.5, centred on 24.
        float baseline = (getHeight() - metrics.descent - metrics.ascent) / 2;
        paint.setColor(textColor);
        canvas.drawText(text, x, baseline, paint);
        // At zero selection the clip-colour pass would cover nothing, so it is skipped.
        if (fraction <= 0f) {
            return;
        }
        canvas.save();
        if (leftToRight) {
            // Left to right, the coloured part grows from the text's left edge: with x 20, width
            // 80 and fraction 0.25 it covers 20..40; otherwise it covers 80..100.
            canvas.clipRect(x, 0, x + width * fraction, getHeight());
        } else {
            canvas.clipRect(x + width * (1 - fraction), 0, x + width, getHeight());
        }
        paint.setColor(clipColor);
        canvas.drawText(text, x, baseline, paint);
        // Restoring removes the clip so later drawing on this canvas is not limited to the
        // coloured part.
        canvas.restore();
    }
}
