/*
 * When tapped, opens the local asset page image.html in BaseWebViewActivity with the title "返利规则".
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.activity.BaseWebViewActivity;

/**
 * 返利规则点击监听器
 * 
 * <p>点击"返利规则"时打开本地返利说明页面</p>
 */
class RebateRulesClickListener implements View.OnClickListener {

    /** 宿主 Fragment */
    final FiftyMoneyShopDetailsFragment fragment;

    /**
     * 构造监听器
     * 
     * @param shopDetailsFragment 宿主 Fragment
     */
    RebateRulesClickListener(FiftyMoneyShopDetailsFragment shopDetailsFragment) {
        this.fragment = shopDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        String mailto_id = "1";
        String action = "file:///android_asset/image.html";
        String title = "返利规则";

        // Arguments go in as URL, title, the id string "1", then the host activity, which is null
        // if the fragment is detached.
        BaseWebViewActivity.startWithParams(action, title, mailto_id, this.fragment.getActivity());
    }
}
