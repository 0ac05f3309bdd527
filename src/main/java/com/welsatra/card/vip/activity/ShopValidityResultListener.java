/*
 * Turns an activity result into a load-state call on the goods list. RESULT_OK with isInvValidShop
 * true ends loading, RESULT_OK without that flag starts loading, and any other result code does
 * nothing.
 */
package com.welsatra.card.vip.activity;

import android.app.Activity;
import android.content.Intent;

import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.ralradex.base.common.fragment.DelegateFragment;

final class ShopValidityResultListener implements DelegateFragment.OnActivityResultListener {
    final GoodsListAdapter.LoadStateListener shopListCallback;

    ShopValidityResultListener(GoodsListAdapter.LoadStateListener shopListCallback) {
        this.shopListCallback = shopListCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Expects a non-null intent whenever the result is RESULT_OK; a missing extra counts
            // as false.
            if (data.getBooleanExtra("isInvValidShop", false)) {
                this.shopListCallback.onLoadEnd();
            } else {
                this.shopListCallback.onLoadStart();
            }

        }
    }
}
