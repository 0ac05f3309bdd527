/*
 * Opens the check-in page, taken from the agreement URL constants, in the web view activity using
 * the stored context, and only then dismisses the check-in dialog.
 */
package com.welsatra.card.vip.widget.checkin;

import android.content.Context;
import android.view.View;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.common.AppConstants;

class WebViewClickListener implements View.OnClickListener {

    final CheckInDialog checkInDialog;
    final Context context;

    WebViewClickListener(CheckInDialog checkInDialog, Context context) {
        this.checkInDialog=checkInDialog;
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        BaseWebViewActivity.startWithUrl(context, AppConstants.AgreementUrls.CHECK_IN_PAGE_URL);
        checkInDialog.dismiss();
    }
}
