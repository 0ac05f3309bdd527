/*
 * Launches BaseWebViewActivity on the bundled asset image.html titled 返利规则 with "1", from the
 * fragment's activity, using the same arguments as ZeroBuyRulesClickListener.
 */
package com.welsatra.card.vip.fragments

import android.view.View
import com.welsatra.card.vip.activity.BaseWebViewActivity

/**
 * 普通商品-点击规则
 */
internal class NormalGoodsRulesClickListener(
    private val fragment: NormalGoodsDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        BaseWebViewActivity.startWithParams(
            "file:///android_asset/image.html",
            "返利规则",
            "1",
            fragment.activity
        )
    }
}
