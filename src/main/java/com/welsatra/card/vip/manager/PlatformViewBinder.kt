/*
 * Fills in the open-platform dialog view when DelayedDialogHelper invokes its click callback. It
 * first starts the loading animation on iv_loading, then sets the platform title, saved-notice
 * text, rotating logo and waiting text for the platform key. The keys "tb", "jd" and "pdd" each
 * select their own strings and logo. Any other key leaves the texts and logo unchanged, while the
 * animation still starts.
 */
package com.welsatra.card.vip.manager

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welsatra.card.vip.R
import com.welsatra.card.vip.utils.DelayedDialogHelper

class PlatformViewBinder internal constructor(private val DeepLinkRouter: DeepLinkRouter, platform: String, context: Context) : DelayedDialogHelper.ClickCallback {

    private val context: Context

    private val platformKey: String

    init {
        this.platformKey = platform
        this.context = context
    }

    /**
     * The view must contain tv_platform_text, tv_text_1, tv_text_2 and iv_logo_rotate. A missing
     * id gives null from findViewById, and the non-null text assignment then throws.
     */
    override fun onClick(view: View) {
        val loadingView = view.findViewById<ImageView>(R.id.iv_loading)

        DeepLinkRouter.startLoadingAnimation(loadingView)

        // 设置平台
        if ("tb" == platformKey) {
            view.findViewById<TextView>(R.id.tv_platform_text).text = context.resources.getString(R.string.open_platform_tao)
            view.findViewById<TextView>(R.id.tv_text_1).text = context.resources.getString(R.string.tao_del_will_be_saved)
            view.findViewById<ImageView>(R.id.iv_logo_rotate).setImageResource(R.mipmap.ic_logo_clear)
            view.findViewById<TextView>(R.id.tv_text_2).text = context.resources.getString(R.string.open_platform_waiting)
        } else if ("jd" == platformKey) {
            view.findViewById<TextView>(R.id.tv_platform_text).text = context.resources.getString(R.string.open_platform_jd)
            view.findViewById<TextView>(R.id.tv_text_1).text = context.resources.getString(R.string.jd_del_will_be_saved)
            view.findViewById<ImageView>(R.id.iv_logo_rotate).setImageResource(R.mipmap.ic_logo_jd_rotate)
            view.findViewById<TextView>(R.id.tv_text_2).text = context.resources.getString(R.string.open_platform_waiting)
        } else if ("pdd" == platformKey) {
            view.findViewById<TextView>(R.id.tv_platform_text).text = context.resources.getString(R.string.open_platform_pdd)
            view.findViewById<TextView>(R.id.tv_text_1).text = context.resources.getString(R.string.pdd_del_will_be_saved)
            view.findViewById<ImageView>(R.id.iv_logo_rotate).setImageResource(R.mipmap.ic_logo_pdd_rotate)
            view.findViewById<TextView>(R.id.tv_text_2).text = context.resources.getString(R.string.open_platform_waiting)
        }
    }
}
