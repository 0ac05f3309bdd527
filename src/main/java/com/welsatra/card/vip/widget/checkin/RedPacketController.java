/*
 * Runs a two-step red packet flow: an entry dialog whose button plays a rewarded video, then a
 * result dialog once the reward is recorded. A completed video calls claimCoins, which shows a
 * loading overlay on the entry dialog and sends the update; RedPacketUpdateCallback then opens the
 * result dialog and closes the entry dialog. The listener receives false when the entry dialog is
 * closed and true when the result dialog's check-in button is pressed.
 */
package com.welsatra.card.vip.widget.checkin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welsatra.ads.topon.AdFacade;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.UpdatePropReq;
import com.welsatra.card.vip.widget.CardDialog;

public class RedPacketController {

    /**
     * Null after the entry dialog is closed or replaced by the result dialog; show() rebuilds it
     * in that case.
     */
    CardDialog entryDialog;

    private CardDialog resultDialog;

    Context context;

    private ResultListener listener;

    public interface ResultListener {

        void onResult(boolean result);
    }

    public RedPacketController(Context context) {
        this.context = context;
        buildEntryDialog(context);
    }

    private void showCoinAd() {
        final String adName = "click_get_float_coin_dialog_in_novice_red_packet";

        AdFacade.showRewardVideo(adName, new RedPacketAdListener(this));
    }

    /**
     * The click handlers read entryDialog when clicked, not when created. onContentReady runs
     * inside build() before the field is assigned, so reading the field there would see the old
     * value.
     */
    private void buildEntryDialog(Context context){
        CardDialog.Builder builder = CardDialog.createBuilder(context)
                .setContentLayout(R.layout.dialog_red_packet)
                .setThemeResId(R.style.Dialog_RedPacket)
                .setCanceledOnTouchOutside(false)
                .setDimAmount(0.8f)
                .setCallback(new CardDialog.ViewCallback() {
                    @Override
                    public void onContentReady(View contentView) {
                        ImageView getButton = (ImageView)contentView.findViewById(R.id.iv_get_gift_pack);
                        getButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCoinAd();
                            }
                        });

                        contentView.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing the field makes the next show() build a new entry
                                // dialog.
                                entryDialog.dismiss();
                                entryDialog = null;

                                RedPacketController.ResultListener listener = RedPacketController.this.listener;
                                if (listener != null) {
                                    listener.onResult(false);
                                }
                            }
                        });
                    }
                });

        entryDialog = builder.build();
        // setCancelable(false) also blocks the back key, so the close button and a successful
        // claim are the only ways the entry dialog closes.
        entryDialog.setCanceledOnTouchOutside(false);
        entryDialog.setCancelable(false);
    }

    /**
     * Built new on each call and not reused; because it is not cancelable, only the check-in
     * button closes it.
     */
    final void showResultDialog() {
        CardDialog.Builder builder = CardDialog.createBuilder(context)
                .setContentLayout(R.layout.dialog_red_packet_result)
                .setThemeResId(R.style.Dialog_RedPacket)
                .setCanceledOnTouchOutside(false)
                .setDimAmount(0.8f)
                .setCallback(new CardDialog.ViewCallback() {
                    @Override
                    public void onContentReady(View contentView) {
                        ImageView checkinButton = (ImageView)contentView.findViewById(R.id.iv_check_in);
                        checkinButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resultDialog.dismiss();
                                resultDialog = null;

                                RedPacketController.ResultListener listener = RedPacketController.this.listener;
                                if (listener != null) {
                                    listener.onResult(true);
                                }
                            }
                        });
                    }
                });

        resultDialog = builder.build();
        resultDialog.setCancelable(false);
        resultDialog.show();
    }

    public void show() {
        // Rebuilding here covers both an entry dialog closed by its button and one dismissed after
        // a successful claim.
        if (entryDialog == null) {
            buildEntryDialog(context);
        }

        entryDialog.show();
    }

    public RedPacketController setListener(ResultListener listener) {
        this.listener = listener;

        return this;
    }

    void claimCoins(int amount) {
        UpdatePropReq req = new UpdatePropReq();
        // The request reports one ad watched, with the given gold, under the red packet event.
        req.setEvent("get_red_packet");
        req.setGold(amount);
        req.setAdNum(1);

        // showLoading only posts to the UI thread; any error raised while doing so is printed, and
        // the request is still sent.
        try {
            if (entryDialog != null) {
                entryDialog.showLoading();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        UserManager.getInstance().updateProp(req, new RedPacketUpdateCallback(this));
    }
}
