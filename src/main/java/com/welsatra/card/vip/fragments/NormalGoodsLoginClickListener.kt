/*
 * Handles a login tap on the normal goods screen: a user with a valid group gets
 * notifyGoodsChanged, and anyone else is sent to the agreement web page.
 */
package com.welsatra.card.vip.fragments

import android.view.View
import com.welsatra.card.vip.activity.BaseWebViewActivity
import com.welsatra.card.vip.common.AppConstants
import com.welsatra.card.vip.manager.UserManager

class NormalGoodsLoginClickListener(private val fragment: NormalGoodsDetailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        if(UserManager.getInstance().hasValidGroup()) {
            fragment.notifyGoodsChanged()
        }else {
            BaseWebViewActivity.startWithUrl(fragment.context, AppConstants.AgreementUrls.AGREEMENT_URL)
        }
    }
}
