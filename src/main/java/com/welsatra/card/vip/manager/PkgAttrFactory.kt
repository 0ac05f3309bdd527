/*
 * Supplies DeepLinkManager's lazy package attribution. It builds AttributionParams from
 * LocalConfig's distributor, channel priority and promo type, the PACKAGE install source and the
 * app's last update time. Fields it omits stay null.
 */
package com.welsatra.card.vip.manager

import com.welsatra.card.vip.BcBuyApplication
import com.ralradex.analytics.event.EventReportor

/**
 * 包参数工厂类
 */
internal object PkgAttrFactory : Function0<AttributionParams> {

    override fun invoke(): AttributionParams {
        return AttributionParams(
                //渠道号
                appChannel = LocalConfig.getDistributor(),
                //渠道优先级
                appChannelPriority = LocalConfig.getChannelPriority().toString(),
                //安装来源
                appFrom = EventReportor.AppLaunchEvents.InstallSource.PACKAGE.type,
                //安装时间
                installTime = UpdateHelper.getAppLastUpdateTime(BcBuyApplication.getAppContext()).toString(),
                //推广类型
                promoType = LocalConfig.getPromoType()
        )
    }
}
