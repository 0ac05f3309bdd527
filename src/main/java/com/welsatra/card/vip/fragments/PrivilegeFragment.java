/*
 * Web view page that loads the privilege URL and, each time it is shown, may pop a float coin
 * dialog, at most once per process and only while the user's open count is 30 or less.
 */
package com.welsatra.card.vip.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.widget.checkin.FloatCoinDialog;

/**
 * 特权页
 *
 */

public class PrivilegeFragment extends BaseWebViewFragment {
    /**
     * Static, so it survives fragment recreation and resets only with the process.
     */
    private static boolean floatCoinShown; //本次运行中，浮球弹框是否已经显示过。

    private void showFloatCoinDialog() {
        // The flag is set before show, so the dialog appears once even if this is reached again;
        // at an open count of 31 or more it never appears.
        if (!floatCoinShown && UserManager.getInstance().getOpenTimes() <= 30) {
            floatCoinShown = true;
            FloatCoinDialog floatCoinDialog = new FloatCoinDialog(getActivity(),
                    "get_float_coin_dialog_in_privilege",
                    "got_float_coin_dialog_in_privilege", "click_get_float_coin_dialog_in_privilege");

            floatCoinDialog.show();
        }
    }


    @Override
    protected void dispatchShow() {
        super.dispatchShow();
        showFloatCoinDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The key and URL are set before super.onCreate runs; onCreateView configures the pooled
        // WebView before its first load.
        setSfKey("TEST_PRIVILEGE_URL");
        setUrl(AppConstants.AgreementUrls.PRIVILEGE_URL);
        super.onCreate(savedInstanceState);

        // The page listener is added only after super.onCreate has run.
        addPageListener(new PrivilegeWebListener(this));
    }

}
