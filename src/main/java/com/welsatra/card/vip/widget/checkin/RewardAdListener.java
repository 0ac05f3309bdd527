/*
 * Result handler for the float coin rewarded video. Completion claims, on the float coin dialog,
 * the gold amount stored in the click listener. A failure or a cancel shows a long toast from the
 * matching string resource, using the listener's context.
 */
package com.welsatra.card.vip.widget.checkin;

import com.welsatra.card.vip.R;
import android.widget.Toast;

import com.welsatra.ads.callback.CancelableAdCallback;

class RewardAdListener implements CancelableAdCallback {

    final AdClickListener owner;

    RewardAdListener(AdClickListener adClickListener) {
        owner=adClickListener;
    }

    @Override
    public void onComplete() {
        owner.dialog.claimCoins(owner.gold);
    }

    @Override
    public void onFailed(String s) {
        Toast.makeText(owner.context, R.string.text_reward_ad_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(owner.context, R.string.text_reward_ad_cancel, Toast.LENGTH_LONG).show();
    }
}
