/*
 * Coin dialog offering a random reward of 50 to 199 coins (nextInt(150) plus 50), claimed by
 * watching a rewarded video. A static flag lets show() run only once until resetShown is called;
 * forceShow bypasses the flag but still loads an ad. claimCoins reports the amount to the server,
 * and UpdatePropCallback switches the dialog to its claimed state and reloads the ad with
 * nextAdKey.
 */
package com.welsatra.card.vip.widget.checkin;

import com.welsatra.card.vip.R;
import android.content.Context;
import android.view.View;

import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.UpdatePropReq;

import java.util.Random;

public class FloatCoinDialog extends CoinBaseDialog {

    String nextAdKey;

    private static boolean shown = false;

    public static boolean hasShown() {
        return shown;
    }

    public static void resetShown() {
        shown = false;
    }

    public FloatCoinDialog(Context context, String adKey, String nextAdKey, String rewardAdKey) {
        super(context, adKey);
        this.nextAdKey = nextAdKey;
        this.setTitleText("黑牛浮动金币已准备好");
        this.setHintText("预计收益");
        int gold = (new Random()).nextInt(150) + 50;
        this.setCoinAmount(gold);
        // INVISIBLE, not GONE, keeps the hidden close icon's space in the layout.
        this.rootView.findViewById(R.id.iv_dialog_close).setVisibility(View.INVISIBLE);
        this.setConfirmClickListener(new AdClickListener(this, rewardAdKey, gold, context));
    }

    public void claimCoins(int gold) {
        UpdatePropReq req = new UpdatePropReq();
        req.setEvent("click_float_coin_dialog");
        req.setGold(gold);
        req.setAdNum(1);
        UserManager.getInstance().updateProp(req, new UpdatePropCallback(this));
    }

    public void forceShow() {
        super.show();
    }

    @Override
    public void show() {
        if (shown) {
            return;
        } else {
            shown = true;
        }

        super.show();
    }
}
