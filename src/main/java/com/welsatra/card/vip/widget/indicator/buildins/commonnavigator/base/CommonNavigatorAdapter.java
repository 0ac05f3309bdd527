package com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Supplies the navigator's titles and its indicator. Call notifyDataSetChanged after the titles
 * change so the navigator rebuilds them.
 */
public abstract class CommonNavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract PagerTitleView getTitleView(Context context, int index);

    /**
     * May return null for a strip without indicator.
     */
    public abstract PagerIndicator getIndicator(Context context);

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
