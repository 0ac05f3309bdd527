/*
 * Handles a DelegateFragment activity result by calling DeepLinkRouter.openTbPage with the stored
 * url and needAuth, but only once UserManager reports a login and a tb uid. The request code,
 * result code and data are ignored.
 */
package com.welsatra.card.vip.manager

import android.app.Activity
import android.content.Intent
import com.ralradex.base.common.fragment.DelegateFragment

internal class ActivityResultHandler(private val DeepLinkRouter: DeepLinkRouter, private val activity: Activity, private val tbPageUrl: String, private val needAuth: Boolean) : DelegateFragment.OnActivityResultListener {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (UserManager.getInstance().checkLogin() && UserManager.getInstance().hasTbUid()) {
            DeepLinkRouter.openTbPage(activity, tbPageUrl, needAuth)
        }
    }
}
