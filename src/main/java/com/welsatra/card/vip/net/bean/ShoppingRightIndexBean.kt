/*
 * Read-only holder for a shopping index screen: entries, top and bottom banners, bottom tabs, web
 * view URL and popups. Every field may be null.
 */
package com.welsatra.card.vip.net.bean

import com.welsatra.card.vip.bean.BannerBean
import com.welsatra.card.vip.bean.SetBean

class ShoppingRightIndexBean(
    val entryList: List<SetBean.Item>?,
    val centerTopBannerList: List<BannerBean>?,
    val centerBottomBannerList: List<BannerBean>?,
    val bottomTabList: List<HomeTabBean>?,
    val webviewUrl: String?,
    val popupList: Array<PopupBean>?//弹窗列表
)
