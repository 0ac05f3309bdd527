/*
 * Closes the advice activity on any click, ignoring which view fired.
 */
package com.welsatra.card.vip.activity

import android.view.View

internal class AdviseCollectCloseListener(private val activity: AdviseCollectActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
