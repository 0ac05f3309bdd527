/*
 * Gives React Native JavaScript a way to send clipboard text to a server search while a suitable
 * activity is in front.
 */
package com.welsatra.card.vip.reactnative.module

import android.app.Activity
import android.support.v4.app.FragmentActivity
import com.welsatra.card.vip.BcBuyApplication
import com.welsatra.card.vip.base.BaseActivity
import com.welsatra.card.vip.net.ApiClient
import com.welsatra.card.vip.net.api.MainApi
import com.welsatra.card.vip.net.bean.TklSearchReqBean
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.ralradex.base.common.fragment.DelegateFragment

class AppLifecycle constructor(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String {
        return "AppLifeCycle"
    }

    /**
     * Builds a request carrying the clipboard text and queues the call asynchronously, so the
     * result arrives later in ClipboardSearchCallback, which receives the activity, the callback
     * and the original text.
     */
    private fun searchClipBoard(activity: FragmentActivity, clipboard: String, callback: DelegateFragment.Callback?) {
        val api = ApiClient.getInstance().createService(MainApi::class.java)
        val reqBean = TklSearchReqBean()
        reqBean.tkl = clipboard

        val call = api.searchTkl(reqBean)
        call.enqueue(ClipboardSearchCallback(activity, callback, clipboard))

    }
    @ReactMethod
    fun onShowGuessGoodsDialog(clipboard: String) {
        val app = BcBuyApplication.getInstance()
        val activity: Activity? = app.currentActivity

        // The search runs only when the current activity is a BaseActivity; with no current
        // activity, or one of another type, the call does nothing.
        if(activity is BaseActivity<*>) {
            searchClipBoard(activity, clipboard, null)
        }
    }
}
