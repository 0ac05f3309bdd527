/*
 * A user whose group is valid triggers notifyGoodsChanged on the seckill page. Anyone else is sent
 * to the upgrade web page instead.
 */
package com.welsatra.card.vip.fragments

import android.view.View

import com.welsatra.card.vip.activity.BaseWebViewActivity
import com.welsatra.card.vip.common.AppConstants
import com.welsatra.card.vip.manager.UserManager

internal class LoginCheckClickListener(val fragment: SeckillGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val userManager = UserManager.getInstance()
        if (userManager.hasValidGroup()) {
            fragment.notifyGoodsChanged()
        } else {
            BaseWebViewActivity.startWithUrl(fragment.context, AppConstants.AgreementUrls.UPGRADE_PAGE)
        }

    }
}
