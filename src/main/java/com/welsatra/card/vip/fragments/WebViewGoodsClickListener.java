/*
 * Goods click listener tied to a web view fragment; onGoodsClick takes no action, so clicks routed
 * here change nothing in the fragment.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;

class WebViewGoodsClickListener implements GoodsListAdapter.GoodsClickListener {
    final BaseWebViewFragment fragment;

    WebViewGoodsClickListener(BaseWebViewFragment baseWebViewFragment) {
        this.fragment = baseWebViewFragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods list) {
    }
}
