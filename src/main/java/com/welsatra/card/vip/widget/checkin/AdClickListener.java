/*
 * On click, plays the rewarded video for adKey; RewardAdListener then uses the stored dialog, gold
 * amount and context to claim the coins or show a toast.
 */
package com.welsatra.card.vip.widget.checkin;

import android.content.Context;
import android.view.View;

import com.welsatra.ads.topon.AdFacade;

class AdClickListener implements View.OnClickListener {

    final FloatCoinDialog dialog;
    final String adKey;
    final int gold;
    final Context context;

    AdClickListener(FloatCoinDialog floatCoinDialog, String adKey, int gold, Context context) {
        this.dialog=floatCoinDialog;
        this.adKey=adKey;
        this.gold=gold;
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        AdFacade.showRewardVideo(adKey, new RewardAdListener(this));
    }
}
