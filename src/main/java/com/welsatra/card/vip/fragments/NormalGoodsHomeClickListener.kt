package com.welsatra.card.vip.fragments

import android.net.Uri
import android.view.View
import com.welsatra.card.vip.manager.UrlRouter

/**
 * 普通商品-点击首页
 */
internal class NormalGoodsHomeClickListener(
    private val fragment: NormalGoodsDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        UrlRouter.getInstance()
            .openUri(fragment.context, Uri.parse("client://home_view/"))
    }
}
