package com.welsatra.card.vip.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A vertical container for React Native content that reports its own size changes, so the script
 * can size the scroll view around it.
 */
public class RNAutoSizeView extends LinearLayout {

    public interface OnSizeChangedListener {
        void onSizeChanged(int width, int height, int oldWidth, int oldHeight);
    }

    private OnSizeChangedListener onSizeChangedListener;

    public RNAutoSizeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.onSizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
