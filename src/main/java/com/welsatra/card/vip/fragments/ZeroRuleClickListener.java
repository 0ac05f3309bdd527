/*
 * On click, opens the bundled asset page image.html in a BaseWebViewActivity with a rebate-rules
 * title. It passes the string "1" as the third argument and the fragment's activity as the last
 * one.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.activity.BaseWebViewActivity;

class ZeroRuleClickListener implements View.OnClickListener {
    final TaobaoZeroDetailsFragment fragment;

    ZeroRuleClickListener(TaobaoZeroDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String zeroUrl = "file:///android_asset/image.html";
        BaseWebViewActivity.startWithParams(zeroUrl, "返利规则",
                "1", this.fragment.getActivity());
    }
}
