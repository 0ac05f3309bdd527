/*
 * Shows the daily check-in prompt at most once, tracking this with a static flag shared by all
 * instances and a stored day-start timestamp. When the class loads, a stored value equal to
 * today's start marks the prompt as shown and removes "check_in" from PopupQueue. show() sets both
 * the flag and the timestamp before displaying, and showLoading() clears both.
 */
package com.welsatra.card.vip.widget.checkin;

import android.content.Context;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.prefs.PreferenceUtils;
import com.welsatra.card.vip.manager.PopupQueue;
import com.ralradex.base.common.utils.TimeZoneUtils;

/**
 * 用户签到
 */
public class CheckInDialog extends CoinBaseDialog {

    private static boolean shown = false;

    static {
        // Runs once, on first use of the class; the flag is not re-derived from the stored time
        // later in the same process.
        if (PreferenceUtils.getLong(BcBuyApplication.getAppContext(), "CheckInDialogTime", 0l) == TimeZoneUtils.getTodayStart()) {
            shown = true;
            PopupQueue.removeFromQueue("check_in");
        }
    }

    @Override
    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        PreferenceUtils.putLong(BcBuyApplication.getAppContext(), "CheckInDialogTime", TimeZoneUtils.getTodayStart());
        super.show();
    }

    public CheckInDialog(Context context) {
        super(context, "get_sign_coin_dialog");
        setTitleText("您今天尚未签到");
        setHintText("预计会错失");
        setConfirmText("前往签到中心");
        setConfirmClickListener(new WebViewClickListener(this, context));
    }

    public static boolean getContentView() {
        return shown;
    }

    public static void showLoading() {
        shown = false;
        PreferenceUtils.putLong(BcBuyApplication.getAppContext(), "CheckInDialogTime", 0l);
    }
}
