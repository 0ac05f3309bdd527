/*
 * Opens the agreement URL in BaseWebViewActivity with the fragment's context on every tap,
 * whatever the user's login state.
 */
package com.welsatra.card.vip.fragments

import android.view.View
import com.welsatra.card.vip.activity.BaseWebViewActivity
import com.welsatra.card.vip.common.AppConstants

class NormalGoodsWebViewClickListener(private val fragment: NormalGoodsDetailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        BaseWebViewActivity.startWithUrl(fragment.context, AppConstants.AgreementUrls.AGREEMENT_URL)
    }
}
