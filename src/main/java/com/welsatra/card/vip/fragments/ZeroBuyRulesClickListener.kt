/*
 * Launches BaseWebViewActivity on the bundled asset image.html titled 返利规则 with "1", from the
 * fragment's activity, using the same arguments as NormalGoodsRulesClickListener.
 */
package com.welsatra.card.vip.fragments

import android.view.View
import com.welsatra.card.vip.activity.BaseWebViewActivity

/**
 * 0元购-点击规则
 */
internal class ZeroBuyRulesClickListener(
    private val fragment: ZeroBuyGoodsDetailFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        BaseWebViewActivity.startWithParams(
            "file:///android_asset/image.html",
            "返利规则",
            "1",
            fragment.activity
        )
    }
}
