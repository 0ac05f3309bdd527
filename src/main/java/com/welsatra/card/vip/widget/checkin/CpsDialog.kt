/*
 * Builds a full-screen dialog whose open and close icons both just dismiss it. Its show() is gated
 * by a stored day-start timestamp in preferences.
 */
package com.welsatra.card.vip.widget.checkin

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.ralradex.base.common.util.ScreenUtil
import com.welsatra.card.vip.R
import com.welsatra.card.vip.prefs.PreferenceUtils
import com.welsatra.card.vip.widget.CardDialog
import com.ralradex.base.common.utils.TimeZoneUtils

/**
 * Shown at most once a day.
 */
class CpsDialog(context: Context) : CardDialog(context) {

    init {
        setContentView(R.layout.dialog_cps)
        setDimAmount(0.75f)

        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(context))
        findViewById<ImageView>(R.id.iv_open).setOnClickListener(CpsOpenClickListener(this))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(CpsCloseClickListener(this))
    }

    private fun isShownToday(): Boolean {
        // Equality, not ordering: any stored value other than today's start counts as not shown,
        // including the default 0 and any earlier day's start.
        return PreferenceUtils.getLong(context, "first_cps_dialog_last_show_time", 0L) == TimeZoneUtils.getTodayStart()
    }

    private fun markShownToday() {
        PreferenceUtils.putLong(context, "first_cps_dialog_last_show_time", TimeZoneUtils.getTodayStart())
    }

    override fun show() {
        // When skipped, the method returns silently; unlike the other dialogs here, no dismiss
        // listener is notified.
        if (isShownToday()) {
            return
        }
        super.show()
        // Marking happens after super.show(), so only a display that was actually attempted
        // records the day.
        markShownToday()
    }

}
