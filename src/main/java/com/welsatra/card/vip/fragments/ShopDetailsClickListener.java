/*
 * Sends a tap either to the fragment's purchase flow or to the member agreement page.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.manager.UserManager;

/**
 * 店铺详情购买按钮点击监听器
 * 
 * <p>若用户已有会员等级则直接跳转购买，否则打开协议网页</p>
 */
class ShopDetailsClickListener implements View.OnClickListener {

    /** 宿主 Fragment */
    final FiftyMoneyShopDetailsFragment fragment;

    /**
     * 构造监听器
     * 
     * @param shopDetailsFragment 宿主 Fragment
     */
    ShopDetailsClickListener(FiftyMoneyShopDetailsFragment shopDetailsFragment) {
        this.fragment = shopDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        // hasValidGroup is checked on every tap, so a change in the user's group takes effect on
        // the next tap without rebinding.
        if (UserManager.getInstance().hasValidGroup()) {
            this.fragment.goToBuy();
        } else {
            // The agreement page opens in BaseWebViewActivity using the fragment's context.
            BaseWebViewActivity.startWithUrl(
                    this.fragment.getContext(),
                    AppConstants.AgreementUrls.MEMBER_AGREEMENT_URL
            );
        }
    }
}
