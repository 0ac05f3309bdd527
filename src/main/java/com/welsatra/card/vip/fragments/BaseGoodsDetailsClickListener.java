/*
 * Click listener that hides the goods-detail fragment's footer on any click of the view it is
 * attached to.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class BaseGoodsDetailsClickListener implements View.OnClickListener{
    final BaseGoodsDetailsFragment fragment;

    BaseGoodsDetailsClickListener(BaseGoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideFooter();
    }
}
