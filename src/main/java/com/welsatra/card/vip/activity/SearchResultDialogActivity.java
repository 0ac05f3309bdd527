package com.welsatra.card.vip.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.manager.PopupQueue;
import com.welsatra.card.vip.utils.ClipboardUtils;
import com.welsatra.card.vip.utils.PriceFormatter;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.log.Logger;

import com.bumptech.glide.DrawableTypeRequest;

/**
 * Shows one goods item from a search as a dialog-style screen. The item arrives as the "goods"
 * parcelable extra that start() writes.
 */
public class SearchResultDialogActivity extends Activity {

    MultiPlatformGoods goods;

    int platformType;
    private String bcbuyPrice;
    private String couponAmount;
    private String commission;
    private String discountPrice;

    TextView tvGoodsName;
    private ImageView ivThumbnail;
    private TextView tvBcbuyPrice;
    private ImageView ivClose;
    private TextView tvCoupon;
    private TextView tvOriginalPrice;
    private TextView tvCommission;
    private ImageView ivPlatformIcon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The light status bar flag needs API 23. It turns the status bar icons dark so they stay
        // visible on the white bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_search_result_dialog);

        // Applied after setContentView, so the window spans the full width and takes only the
        // height its content needs.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_STARTING);

        // Views must be looked up before loadGoods writes into them, and loadGoods must run before
        // initListeners, which reads goods.
        initViews();

        loadGoods();

        initListeners();
    }

    /**
     * The screen is not started directly. The intent is wrapped in a DelegateDialogHandler and
     * handed to PopupQueue at priority 44.
     */
    public static void start(FragmentActivity activity, MultiPlatformGoods goods) {
        Intent intent = new Intent(activity, SearchResultDialogActivity.class);
        intent.putExtra("goods", goods);
        DelegateDialogHandler dialog = new DelegateDialogHandler(activity, intent);
        PopupQueue.getInstance().enqueueAtPriority(dialog, true, 44);
        PopupQueue.getInstance().removeAndShow(true, dialog);
    }

    private void initListeners() {
        findViewById(R.id.ll_goods_info).setOnClickListener(new SearchResultGoodsClickListener(this));
        findViewById(R.id.rl_search_same_goods).setOnClickListener(new SearchResultSearchClickListener(this));
        findViewById(R.id.iv_close).setOnClickListener(new SearchResultCloseClickListener(this));
        // The clipboard text is reported before it is cleared. Swapping these two lines would
        // report the emptied clipboard.
        EventReportor.ClipboardEvents.showSameGoodClipboard(goods.getPlatformGoodsId(), ClipboardUtils.getClipboardText(this));
        ClipboardUtils.clearClipboard(this);
    }

    private void initViews() {
        ivThumbnail = this.findViewById(R.id.iv_goods_picture);
        tvGoodsName = this.findViewById(R.id.tv_goods_name);
        tvBcbuyPrice = this.findViewById(R.id.tv_bcbuy_price);
        tvOriginalPrice = this.findViewById(R.id.tv_original_price);
        ivClose = this.findViewById(R.id.iv_close);
        tvCoupon = this.findViewById(R.id.tv_coupon);
        ivPlatformIcon = this.findViewById(R.id.ic_platform);
        tvCommission = this.findViewById(R.id.tv_commission);
    }

    private void loadGoods() {
        goods = getIntent().getParcelableExtra("goods");
        if (goods == null) {
            Logger.error(SearchResultDialogActivity.class.getSimpleName(), "goods is null");
            return;
        }

        DrawableTypeRequest<String> builder = com.bumptech.glide.Glide.with(this).load(goods.getThumbnail());
        builder.dontAnimate();
        builder.into(ivThumbnail);

        tvGoodsName.setText(goods.getGoodsName());

        ivClose.setColorFilter(Color.argb(255, 102, 102, 102));
        discountPrice = PriceFormatter.format(goods.getDiscountPrice());
        couponAmount = PriceFormatter.format(goods.getCouponAmount());
        commission = PriceFormatter.format(goods.getCommission());
        bcbuyPrice = PriceFormatter.format(goods.getBcbuyPrice());
        // The platform tips string is passed as priceFen, so it is appended right after the
        // discount price.
        showPrices(goods.getPlatformIcon(), discountPrice, getResources().getString(goods.getPlatformTips()));

        // Platforms 1 and 4 share type 0. Any other value leaves platformType untouched, which is
        // 0 on a fresh instance.
        switch (goods.getPlatform()) {
            case 1:
            case 4:
                platformType = 0;
                break;
            case 2:
                platformType = 1;
                break;
            case 3:
                platformType = 2;
                break;
            default:
                break;
        }
    }

    public void showPrices(int icon, String price, String priceFen) {
        // Only the exact string "0" counts as no coupon. Any other spelling of zero is still
        // shown.
        if (couponAmount == null || couponAmount.equals("0")) {
            tvCoupon.setVisibility(View.GONE);
        } else {
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("券\u00A5" + couponAmount);
        }

        if (commission == null || "0".equals(commission)) {
            tvCommission.setVisibility(View.GONE);
            // The label is still filled with "0" while it is hidden.
            tvCommission.setText(getResources().getString(R.string.commission_label, "0"));
        } else {
            tvCommission.setVisibility(View.VISIBLE);
            tvCommission.setText(getResources().getString(R.string.commission_label, commission));
        }
        ivPlatformIcon.setVisibility(View.VISIBLE);
        ivPlatformIcon.setImageResource(icon);
        // Strike-through is added to the paint's existing flags rather than replacing them.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // For example, price "19.9" and tips "T" give "¥19.9T".
        tvOriginalPrice.setText("\u00A5" + price + priceFen);
        tvBcbuyPrice.setText("\u00A5" + bcbuyPrice);
    }
}
