package com.welsatra.card.vip.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Runs whenever the "more" popup closes, including outside taps: hides the dark mask under the
 * tab strip.
 */
class DismissListener implements PopupWindow.OnDismissListener {

    final SubCategoryActivity activity;

    DismissListener(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.popupMask != null) {
            activity.popupMask.setVisibility(View.GONE);
        }
    }
}
