/*
 * Opens the ZERO_BUY_HELP agreement URL in BaseWebViewActivity on each click, and uses the
 * fragment only to supply the launch context.
 */
package com.welsatra.card.vip.fragments

import android.view.View
import com.welsatra.card.vip.activity.BaseWebViewActivity
import com.welsatra.card.vip.common.AppConstants

/**
 * 0元购-点击说明
 */
internal class ZeroBuyHelpClickListener(
    private val fragment: ZeroBuyGoodsDetailFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Passes fragment.context, like the other help entry points.
        BaseWebViewActivity.startWithUrl(fragment.context, AppConstants.AgreementUrls.ZERO_BUY_HELP)
    }
}
