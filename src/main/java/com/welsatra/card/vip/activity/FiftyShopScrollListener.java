/*
 * Watches the list's vertical scroll deltas and switches the activity between two looks at the
 * point where the headers leave or come back into view. When content moves toward later items
 * (positive dy) and the first visible position is past every header, it shows constraintLayout and
 * makes the root and status bar transparent. Moving back (negative dy) into the headers hides it
 * and restores the opaque color. The activity's loadMoreEnabled flag records which look is active,
 * so each switch happens once per crossing, not on every scroll event; dy of zero changes nothing.
 */
package com.welsatra.card.vip.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralradex.base.common.log.Logger;
import com.welsatra.card.vip.utils.StatusBarUtils;

class FiftyShopScrollListener extends RecyclerView.OnScrollListener {

    final FiftyShopInAggregateActivity activity;

    FiftyShopScrollListener(FiftyShopInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Logger.debug("onScrolled", "dy: " + dy);
        if (dy > 0) {
            // 向上滚动
            if (activity.loadMoreEnabled) {
                // The cast requires a LinearLayoutManager. Headers take adapter positions 0 to
                // headerCount-1, so with 2 headers a first visible position of 2 means both have
                // scrolled off.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()
                        >= activity.headerWrapper.getHeaderCount()) {
                    activity.constraintLayout.setVisibility(View.VISIBLE);
                    activity.loadMoreEnabled = false;
                    // The eight-digit color carries a zero alpha, so background and status bar
                    // become fully transparent.
                    activity.rootLayout.setBackgroundColor(Color.parseColor("#00FFF0E3"));
                    StatusBarUtils.setStatusBarColor(activity,Color.parseColor("#00FFF0E3"));
                }
            }
        } else if (dy < 0) {
            // 向下滚动
            if (!activity.loadMoreEnabled) {
                // Mirror test: a first visible position below the header count means at least one
                // header is showing again.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()
                        < activity.headerWrapper.getHeaderCount()) {
                    activity.constraintLayout.setVisibility(View.GONE);
                    activity.loadMoreEnabled = true;
                    activity.rootLayout.setBackgroundColor(Color.parseColor("#FFF0E3"));
                    StatusBarUtils.setStatusBarColor(activity,Color.parseColor("#FFF0E3"));
                }
            }


        }
    }
}
