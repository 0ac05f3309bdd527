/*
 * Runs when the category popup closes. It flips the activity's menu-open flag, hides the dim
 * overlay and restores the list arrow icon.
 */
package com.welsatra.card.vip.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.welsatra.card.vip.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ZeroBuyInAggregateActivity activity;

    PopupDismissListener(ZeroBuyInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // 控制列表浮层状态
        activity.menuOpen = !activity.menuOpen;
        activity.overlayView.setVisibility(View.GONE);
        activity.arrowImage.setImageResource(R.mipmap.icon_selected_list);
    }
}
