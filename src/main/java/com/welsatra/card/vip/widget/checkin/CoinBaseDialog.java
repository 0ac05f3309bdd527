/*
 * Coin reward dialog with a native ad slot, built from the dialog_float_coin layout in the
 * constructor and configured through chainable setters. Each show() first requests a new ad into
 * adContainer. FloatCoinAdListener reveals the ad area and the close label when the ad completes,
 * and a 3-second timer posted on focus reveals the close label if no ad arrives first. Every
 * dismiss cancels any pending ad request, because setOnDismissListener always wraps the listener
 * in DismissChainListener. The package's listener classes read the handler, views and ad task
 * directly.
 */
package com.welsatra.card.vip.widget.checkin;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welsatra.ads.topon.AdFacade;
import com.welsatra.ads.nativead.NativeAdManager;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.manager.PopupQueue;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.ScreenUtil;
import com.ralradex.base.common.util.StringUtils;

public class CoinBaseDialog extends ShowGuardDialog implements PopupQueue.PopupTask {

    private TextView titleView;

    private TextView hintView;

    private TextView coinsView;

    /**
     * Holds the ad view; during a reload the previous ad stays as its first child until the new ad
     * completes.
     */
    FrameLayout adContainer;

    private LinearLayout contentLayout;

    private Button confirmButton;

    /**
     * Pending ad request; it is cancelled before each new request and on dismiss.
     */
    private NativeAdManager.AdLoader adTask;

    ScrollView scrollView;

    private View footerView;

    View bgView;

    LinearLayout adLabelLayout;

    View rootView;

    TextView closeView;

    private String adKey;

    /**
     * Created on the constructing thread's looper; it runs delayedShowTask and is cleared by
     * cancelDelayedTasks.
     */
    Handler handler = new Handler();

    /**
     * Does nothing when no request has been made yet.
     */
    void cancelAdRequest() {
        if (adTask != null) {
            adTask.cancel();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.debug("onWindowFocusChanged hasFocus is " + hasFocus);
        if (hasFocus) {
            handler.postDelayed(delayedShowTask, 3000L);
        }
    }

    private long shownAt = 0;

    Runnable delayedShowTask = new PostShowLabelRunnable(this);

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(new DismissChainListener(this, listener));
    }

    @Override
    public void show() {
        loadAd();
        super.show();
    }

    /**
     * Order matters: the content is set before bindViews looks up children, and the final
     * setOnDismissListener(null) installs the ad-cancelling chain even if no caller ever sets a
     * listener.
     */
    public CoinBaseDialog(Context context, String adKey) {
        super(context, R.style.Dialog_Card);
        this.adKey = adKey;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.dialog_float_coin, null);
        this.setContentView(this.rootView);
        this.bindViews();
        this.initWindow(context);
        this.setOnDismissListener(null);
    }

    private void initWindow(Context context) {
        if (this.getWindow() == null) {
            return;
        }

        // Width is 80 percent of the screen width, so 1080 px gives 864, and height takes the full
        // screen height. The multiplication comes before the division so integer truncation does
        // not lose the fraction.
        int width = ScreenUtil.getScreenWidth(context) * 8 / 10;
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // A transparent background and zero decor padding let the layout's own background fill the
        // window edge to edge.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        attributes.gravity = Gravity.CENTER;
        int height = ScreenUtil.getScreenHeight(context);
        attributes.width = width;
        attributes.height = height;
    }

    private void bindViews() {
        this.titleView = (TextView)this.rootView.findViewById(R.id.title);
        this.hintView = (TextView)this.rootView.findViewById(R.id.hint1);
        this.coinsView = (TextView)this.rootView.findViewById(R.id.coins);
        this.adContainer = (FrameLayout)this.rootView.findViewById(R.id.float_dialog_ads);
        this.contentLayout = (LinearLayout)this.rootView.findViewById(R.id.rl_checkin_content_layout);
        this.confirmButton = (Button)this.rootView.findViewById(R.id.close);
        this.scrollView = (ScrollView)this.rootView.findViewById(R.id.scrollView);
        this.footerView = this.rootView.findViewById(R.id.footer);
        this.bgView = this.rootView.findViewById(R.id.float_dialog_bg_iv);
        this.adLabelLayout = (LinearLayout)this.rootView.findViewById(R.id.ad_icon_layout);
        this.closeView = (TextView)this.rootView.findViewById(R.id.checkin_close_tv);
        this.closeView.setOnClickListener(new DismissClickListener(this));
    }

    private void loadAd() {
        // Cancels any pending request before starting a new one, so two callbacks cannot race to
        // fill the container.
        this.cancelAdRequest();
        String style = AppConstants.AdStyle.STYLE_FLOAT_COIN_DIALOG.getStyle();
        View oldAdView = null;
        // The current ad stays on screen while the new one loads, and it is handed to the listener
        // for removal only after success.
        if (this.adContainer.getChildCount() > 0) {
            oldAdView = this.adContainer.getChildAt(0);
        }

        this.adTask = AdFacade.requestAd(style, this.adKey, this.adContainer, new FloatCoinAdListener(this, oldAdView), -1L);
    }

    public CoinBaseDialog setHintVisibility(int visibility) {
        this.hintView.setVisibility(visibility);
        return this;
    }

    /**
     * Setting hint text also makes the hint visible, undoing an earlier setHintVisibility(GONE).
     */
    public CoinBaseDialog setHintText(String text) {
        this.hintView.setText(text);
        this.hintView.setVisibility(View.VISIBLE);
        return this;
    }

    public CoinBaseDialog setTitleText(String text) {
        this.titleView.setText(text);
        return this;
    }

    public CoinBaseDialog setConfirmText(String text) {
        this.confirmButton.setText(text);
        return this;
    }

    /**
     * Removes every pending message on the handler, including the delayed close-label reveal.
     */
    public void cancelDelayedTasks() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void dismissPopup() {
        this.dismiss();
    }

    public CoinBaseDialog setCoinAmount(int amount) {
        // Example: amount 120 gives "+120" followed by the two-character unit. The plus sign at
        // 0..1 and the unit at its found index, 4..6, each get their own pixel size from dimens,
        // while the digits keep the view's size.
        String text = "+" + amount + "金币";
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(this.coinsView.getContext().getResources().getDimensionPixelSize(R.dimen.coin_sign_text_size), false), 0, 1, 33);
        int index = text.indexOf("金币");
        spannable.setSpan(new AbsoluteSizeSpan(this.coinsView.getContext().getResources().getDimensionPixelSize(R.dimen.coin_unit_text_size), false), index, index + 2, 33);
        this.coinsView.setText(spannable);
        return this;
    }

    public void updateAdKey(String adKey) {
        // An empty key keeps the previous one, but the ad is reloaded either way.
        if (!StringUtils.isEmpty(adKey)) {
            this.adKey = adKey;
        }

        this.loadAd();
    }

    public CoinBaseDialog setConfirmClickListener(View.OnClickListener listener) {
        // Looks up the same close id that confirmButton holds, replacing any earlier click
        // listener on it.
        this.rootView.findViewById(R.id.close).setOnClickListener(listener);
        return this;
    }

    @Override
    public void showPopup() {
        this.show();
    }

    @Override
    public void setPopupDismissListener(PopupQueue.DismissListener callback) {
        this.setOnDismissListener(new CallbackDismissListener(this, callback));
    }
}
