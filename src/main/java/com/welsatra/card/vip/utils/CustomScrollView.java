/*
 * Overrides ScrollView's scroll hook to forward each change, after the base class has handled it,
 * to a single listener that can be set. Setting a new listener replaces the old one, and null
 * turns reporting off.
 */
package com.welsatra.card.vip.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll position change to one listener, on all API levels.
 */
public class CustomScrollView extends ScrollView {

    /**
     * The arguments are the new and previous scroll offsets in pixels; for example, (0, 120, 0,
     * 80) means a scroll down of 40.
     */
    public interface OnScrollChangeListener {
        void onScrollChange(int x, int y, int oldX, int oldY);
    }

    private OnScrollChangeListener scrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The base handling runs first, so getScrollY() already equals y when the listener is
        // called.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            scrollListener.onScrollChange(x, y, oldX, oldY);
        }
    }
}
