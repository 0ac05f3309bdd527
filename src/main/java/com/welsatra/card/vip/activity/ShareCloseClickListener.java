/*
 * Closes the share dialog and the goods details screen, and hands back RESULT_OK with an
 * isInvValidShop extra set to true.
 */
package com.welsatra.card.vip.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import lib.ui.dialog.DialogBuilder;

class ShareCloseClickListener implements View.OnClickListener {
    final NewBaseGoodsDetailsActivity activity;
    final DialogBuilder shareDialog;

    ShareCloseClickListener(NewBaseGoodsDetailsActivity activity, DialogBuilder shareDialog) {
        this.activity = activity;
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        this.shareDialog.dismiss();
        Intent resultIntent = new Intent();
        // The extra key matches the one ShopValidityResultListener reads; true there leads to
        // onLoadEnd.
        resultIntent.putExtra("isInvValidShop", true);
        this.activity.setResult(Activity.RESULT_OK, resultIntent);
        this.activity.finish();
    }
}
