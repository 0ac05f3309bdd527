package com.welsatra.card.vip.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.FragmentActivity;

/**
 * Finds the FragmentActivity behind a Context.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * Unwraps context wrappers (such as the MutableContextWrapper of pooled WebViews) until a
     * FragmentActivity is found; null when there is none.
     */
    public static FragmentActivity asFragmentActivity(Context context) {
        while (context != null) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
