/*
 * Restores the home fragment's navigation controls when its popup closes by hiding the separator
 * and resetting the more-arrow icon.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.R;
import android.view.View;
import android.widget.PopupWindow;

class HomeFragmentDismissListener implements PopupWindow.OnDismissListener {

    final HomeFragment fragment;

    HomeFragmentDismissListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onDismiss() {
        fragment.separator.setVisibility(View.GONE);
        // The icon variant is chosen by hasNavTopbanner.
        if (fragment.hasNavTopbanner) {
            fragment.ivNavMore.setImageResource(R.mipmap.icon_fenlei_open_end2);
        } else {
            fragment.ivNavMore.setImageResource(R.mipmap.icon_fenlei_open_end);
        }

    }
}
