package com.welsatra.card.vip.reactnative.module

import android.support.v4.app.FragmentActivity
import com.ralradex.base.common.fragment.DelegateFragment
import com.welsatra.card.vip.activity.SearchNoResultDialogActivity
import com.welsatra.card.vip.activity.SearchResultDialogActivity
import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.welsatra.card.vip.net.bean.RespBean
import com.welsatra.card.vip.net.bean.TklSearchReqBean
import net.torbeto.ResultCallback
import net.torbeto.RetryableCall
import retrofit2.Call
import retrofit2.Response

/**
 * The clipboard search's answer, as the app's own clipboard check shows it: the goods found open the
 * result dialog, none (or a failed search) the no-result dialog for the clipboard text. A callback,
 * when given, then follows the screen's leave and return.
 */
class ClipboardSearchCallback(
    private val activity: FragmentActivity,
    private val callback: DelegateFragment.Callback?,
    private val clipboard: String
) : ResultCallback<TklSearchReqBean, RespBean<MultiPlatformGoods>> {

    override fun onResponse(call: RetryableCall<TklSearchReqBean, RespBean<MultiPlatformGoods>>, response: Response<RespBean<MultiPlatformGoods>>) {
        val goods = response.body()?.data
        if (goods == null) {
            SearchNoResultDialogActivity.showIfNoResult(activity, clipboard)
        } else {
            SearchResultDialogActivity.start(activity, goods)
        }
        callback?.let { DelegateFragment.execute(activity.supportFragmentManager, it) }
    }

    override fun onFailure(call: Call<RespBean<MultiPlatformGoods>>, t: Throwable) {
        SearchNoResultDialogActivity.showIfNoResult(activity, clipboard)
        callback?.let { DelegateFragment.execute(activity.supportFragmentManager, it) }
    }
}
