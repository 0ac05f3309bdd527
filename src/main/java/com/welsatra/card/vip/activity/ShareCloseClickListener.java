package com.welsatra.card.vip.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import f.a.a.c_2;

class ShareCloseClickListener implements View.OnClickListener {
    final NewBaseGoodsDetailsActivity activity;
    final c_2 shareDialog;

    ShareCloseClickListener(NewBaseGoodsDetailsActivity activity, c_2 shareDialog) {
        this.activity = activity;
        this.shareDialog = shareDialog;
    }

    /**
     * Dismisses the dialog, then hands back RESULT_OK with isInvValidShop=true, which
     * ShopValidityResultListener turns into onLoadEnd.
     */
    @Override
    public void onClick(View v) {
        this.shareDialog.d();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("isInvValidShop", true);
        this.activity.setResult(Activity.RESULT_OK, resultIntent);
        this.activity.finish();
    }
}
