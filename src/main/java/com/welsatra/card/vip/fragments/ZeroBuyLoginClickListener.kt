/*
 * Branches the same way as ZeroBuyLoginCheckClickListener: when hasValidGroup is true it calls
 * notifyGoodsChanged, otherwise it opens the ZERO_BUY_HELP page.
 */
package com.welsatra.card.vip.fragments

import android.view.View
import com.welsatra.card.vip.activity.BaseWebViewActivity
import com.welsatra.card.vip.common.AppConstants
import com.welsatra.card.vip.manager.UserManager

/**
 * 0元购-用户有效时检查，否则打开说明页
 */
internal class ZeroBuyLoginClickListener(
    private val fragment: ZeroBuyGoodsDetailFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (UserManager.getInstance().hasValidGroup()) {
            fragment.notifyGoodsChanged()
        } else {
            // Only fragment.context is read here, and it is null while the fragment is detached.
            BaseWebViewActivity.startWithUrl(fragment.context, AppConstants.AgreementUrls.ZERO_BUY_HELP)
        }
    }
}
