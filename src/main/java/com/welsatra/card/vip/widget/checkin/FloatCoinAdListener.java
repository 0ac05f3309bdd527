/*
 * Handles the result of an ad request for the coin dialog. On success it shows the close label,
 * cancels the pending delayed reveal, removes the previous ad view if one was recorded, and shows
 * the ad label, ad background and scroll area. On failure it only logs, leaving the dialog as it
 * was.
 */
package com.welsatra.card.vip.widget.checkin;

import com.welsatra.card.vip.R;
import android.view.View;

import com.welsatra.ads.callback.AdListener;
import com.ralradex.base.common.log.Logger;

class FloatCoinAdListener implements AdListener {

    final CoinBaseDialog owner;
    final View view;

    FloatCoinAdListener(CoinBaseDialog coinBaseDialog, View oldAdView) {
        owner=coinBaseDialog;
        view=oldAdView;
    }

    @Override
    public void onComplete() {
        if (owner.closeView.getVisibility() != View.VISIBLE) {
            owner.closeView.setVisibility(View.VISIBLE);
        }

        owner.cancelDelayedTasks();

        if (view != null) {
            owner.adContainer.removeView(view);
        }

        owner.adLabelLayout.setVisibility(View.VISIBLE);
        owner.bgView.setBackground(owner.bgView.getContext().getDrawable(R.drawable.bg_float_coin_ad));
        owner.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailed(String message) {
        Logger.log(FloatCoinAdListener.class.getSimpleName(), "没广告");
    }
}
