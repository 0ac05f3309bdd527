/*
 * Draws a filled rounded bar along the bottom of the view, and the bar's horizontal span and
 * colour blend between two titles as the pager scrolls. The navigator hands over title positions
 * through onPositionDataProvide. Each onPageScrolled then takes the current and next PositionData
 * and maps each to a left and right edge by the mode. It blends those edges and the colours by
 * positionOffset and invalidates so onDraw paints lineRect. Until a scroll callback has given
 * lineRect a positive width, nothing is drawn.
 */
package com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.PagerIndicator;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A (rounded) line at the bottom of the strip that slides from title to title with the pager.
 */
public class LinePagerIndicator extends View implements PagerIndicator {
    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the fixed width set by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private List<Integer> colors = new ArrayList<>();
    private List<PositionData> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // Defaults are 3 dp high and 10 dp wide, converted to pixels here; the setters store their
        // values as pixels with no conversion.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * One colour per page, reused in turn; the colour blends between pages while scrolling.
     */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> positions) {
        // Only the reference is stored, so each later scroll reads whatever this list holds at
        // that moment.
        this.positions = positions;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Before positions arrive, or after a null list, scrolling changes nothing, so lineRect
        // keeps its old edges.
        if (positions == null || positions.isEmpty()) {
            return;
        }
        if (!colors.isEmpty()) {
            // Colours cycle by page: with three colours, position 4 uses index 1 and blends toward
            // index 2 as positionOffset goes from 0 to 1. Math.abs keeps the index non-negative
            // for a negative position.
            int current = colors.get(Math.abs(position) % colors.size());
            int next = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, current, next));
        } else {
            paint.setColor(Color.BLACK);
        }
        // Clamping keeps both indices inside the list; with five titles at position 4, next is
        // also index 4, so the line does not move past the last title.
        PositionData current = positions.get(Math.min(positions.size() - 1, Math.max(0, position)));
        PositionData next = positions.get(Math.min(positions.size() - 1, Math.max(0, position + 1)));
        float currentLeft = left(current);
        float currentRight = right(current);
        float nextLeft = left(next);
        float nextRight = right(next);
        // Both edges move linearly: current 0..100 and next 100..180 at offset 0.5 give a line
        // from 50 to 140.
        lineRect.left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        lineRect.right = currentRight + (nextRight - currentRight) * positionOffset;
        // The vertical span is set again here because lineHeight may have changed since the last
        // onSizeChanged.
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        invalidate();
    }

    private float left(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return data.contentLeft;
            case MODE_EXACTLY:
                // A title centred at 150 with lineWidth 40 gives 130..170; an unknown mode falls
                // back to the title's view edges.
                return data.centerX() - lineWidth / 2;
            default:
                return data.left;
        }
    }

    private float right(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return data.contentRight;
            case MODE_EXACTLY:
                return data.centerX() + lineWidth / 2;
            default:
                return data.right;
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the vertical span is set on resize; the horizontal edges come solely from
        // onPageScrolled.
        lineRect.bottom = h;
        lineRect.top = h - lineHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing while the edges have never been set or the left edge is not left of the
        // right edge.
        if (lineRect.width() <= 0) {
            return;
        }
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
