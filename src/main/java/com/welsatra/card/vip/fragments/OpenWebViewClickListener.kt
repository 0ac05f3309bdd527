package com.welsatra.card.vip.fragments

import android.view.View

import com.welsatra.card.vip.activity.BaseWebViewActivity
import com.welsatra.card.vip.common.AppConstants

/**
 * 打开网页点击监听
 */
internal class OpenWebViewClickListener(private val fragment: SeckillGoodsDetailFragment) :
    View.OnClickListener {
    /**
     * Always opens the fixed seckill page URL with fragment.context, whichever view was clicked.
     */
    override fun onClick(v: View?) {
        BaseWebViewActivity.startWithUrl(
            fragment.context,
            AppConstants.AgreementUrls.SECKILL_PAGE_URL
        )
    }
}
