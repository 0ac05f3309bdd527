/*
 * Builds each text view that the banner switcher swaps between, all styled alike with bold,
 * top-aligned text in one fixed colour.
 */
package com.welsatra.card.vip.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ali.auth.third.core.context.KernelContext;

class BannerTextViewFactory implements ViewSwitcher.ViewFactory {
    final MyFragment fragment;

    BannerTextViewFactory(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View makeView() {
        // The view is created with the application context exposed by KernelContext, not with the
        // fragment's own context.
        TextView tv = new TextView(KernelContext.getApplicationContext());
        tv.setTextColor(Color.parseColor("#c2b448"));
        tv.setGravity(Gravity.TOP);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // With a single argument, setTextSize uses scaled pixels, so the size follows the user's
        // font scale setting.
        tv.setTextSize(12);
        return tv;
    }
}
