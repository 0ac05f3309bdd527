/*
 * Result handler for the red packet rewarded video. A completed video claims a fixed 20000 coins
 * through the controller. A failure or a cancel only shows a long toast with the matching string
 * resource, leaving the entry dialog open.
 */
package com.welsatra.card.vip.widget.checkin;

import com.welsatra.card.vip.R;
import android.widget.Toast;

import com.welsatra.ads.callback.CancelableAdCallback;

class RedPacketAdListener implements CancelableAdCallback {

    final RedPacketController owner;

    RedPacketAdListener(RedPacketController redPacketController) {
        owner=redPacketController;
    }

    @Override
    public void onComplete() {
        owner.claimCoins(20000);
    }

    @Override
    public void onFailed(String message) {
        Toast.makeText(owner.context, R.string.text_reward_ad_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(owner.context, R.string.text_reward_ad_cancel, Toast.LENGTH_LONG).show();
    }
}
