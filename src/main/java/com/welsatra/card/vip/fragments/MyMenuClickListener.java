/*
 * Maps taps on the profile menu rows to destinations: the first two rows open fixed agreement URLs
 * in the web view activity, and the third opens the settings activity.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.activity.SetActivity;
import com.welsatra.card.vip.adapter.ItemRecycleViewAdapter;
import com.welsatra.card.vip.common.AppConstants;

class MyMenuClickListener implements ItemRecycleViewAdapter.ItemClickCallback {
    final MyFragment fragment;

    MyMenuClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Context context, int position) {
        // Positions follow the menu order, so any other position, such as a fourth row, does
        // nothing. The context argument is ignored in favour of the fragment's own context.
        switch (position) {
            case 0: {
                BaseWebViewActivity.startWithUrl(fragment.getContext(), AppConstants.AgreementUrls.MENU_FIRST_PAGE_URL);
                break;
            }
            case 1: {
                BaseWebViewActivity.startWithUrl(fragment.getContext(), AppConstants.AgreementUrls.MENU_SECOND_PAGE_URL);
                break;
            }
            case 2: {
                fragment.openActivity(SetActivity.class);
                break;
            }
            default:
                break;
        }
    }

}
