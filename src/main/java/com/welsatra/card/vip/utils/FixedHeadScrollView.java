package com.welsatra.card.vip.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView for pages with a fixed header of tabs; the listener hears which tab the page has
 * been switched to.
 */
public class FixedHeadScrollView extends ScrollView {

    public interface ScrollListener {
        void onTabChanged(int tabId);
    }

    public FixedHeadScrollView(Context context) {
        super(context);
    }

    public FixedHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
