/*
 * Shows a Taobao spike item and runs the claim flow behind the buy button. Details handed over by
 * setPendingDetails reach bindDetails through loadGoodsDetail, which fills the reusable
 * goodsDetail model and passes it to bindPriceInfo; the first bind with a goodsId also requests
 * recommended goods, which showRecommended shows. On the first qualifying tap goToBuy starts a
 * spike through the presenter. onSecKillResult sends the returned secKillNo to a query with a
 * growing requestCount. onQuerySecKillResult then either stores the coupon share URL and opens
 * showCouponDialog, schedules a retry a second later, or marks the bottom bar failed.
 * secKillRequested and couponShareUrl carry this state between taps.
 */
package com.welsatra.card.vip.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.welsatra.card.vip.bean.TaobaoDetailsBean;
import com.welsatra.card.vip.net.bean.QuerySeckillRespBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.SpikeRespBean;
import com.welsatra.card.vip.presenter.SpikeDetailsPresenter;
import com.welsatra.card.vip.utils.TextHelper;
import com.welsatra.card.vip.utils.TimeUtils;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.log.Logger;

import lib.ui.dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀商品的详情界面
 */
public class TaobaoSpikeDetailsFragment extends BaseZeroGoodsDetailsFragment<SpikeDetailsPresenter> {

    private List<MultiPlatformGoods> recommendedGoods;

    /**
     * Cleared after the first bind that has a goodsId, so recommended goods are requested only
     * once however often details are rebound.
     */
    private boolean firstLoad = true;

    String activityId;
    String secKillNo;
    /**
     * Incremented before each query call and sent as a string, so the first query sends "1", the
     * second "2", and so on.
     */
    int requestCount;
    private TaobaoDetailsBean taobaoDetails;


    /**
     * Held until loadGoodsDetail binds it; stays null if setPendingDetails was never called.
     */
    private TaobaoDetailsBean pendingDetails;

    /**
     * One instance reused across binds; bindDetails overwrites its fields and replaces bannerUrls
     * each time.
     */
    MultiPlatformGoodsDetail goodsDetail = new MultiPlatformGoodsDetail();
    /**
     * Set after the first loadSpike call; later taps while the status is "1" do not request again
     * and reuse couponShareUrl instead.
     */
    private boolean secKillRequested;
    /**
     * Stays empty until a successful query stores the URL; goToBuy reopens the dialog on later
     * taps only when it is non-empty.
     */
    private String couponShareUrl = "";

    @SuppressLint("HandlerLeak")
    Handler handler = new TaobaoSpikeUrlHandler(this);

    @Override PriceType getPriceType() {
        return PriceType.SPIKE;
    }

    protected void onReady() {

    }

    @Override protected void initData() {
        if (goodsId != null) {
            EventReportor.GoodsDetailEvents.showGoodsDetail(goodsId, "tb");
        }

    }

    /**
     * Does nothing until details are bound. Without an activity_inventory_id, status "1" runs the
     * spike flow and status "0" shows the start time as HH:mm in a toast; any other status is
     * ignored. With an inventory id the coupon dialog opens at once with the bean's own share URL.
     */
    @Override protected void goToBuy() {

        if (taobaoDetails != null) {
            if (taobaoDetails.getActivity_inventory_id() == null) {
                if ("1".equals(taobaoDetails.getActivity_status())) {

                    // Loading is shown before branching; the repeat-tap branch hides it again
                    // right away, so it stays up only while a request is pending.
                    showLoading(goodsDetail, "tb");
                    if (!secKillRequested) {
                        getPresenter().loadSpike(goodsId, activityId);
                        secKillRequested = true;
                    } else {
                        hideLoading();
                        if (!"".equals(couponShareUrl)) {
                            showCouponDialog(couponShareUrl);
                        }
                    }
                } else if ("0".equals(taobaoDetails.getActivity_status())) {
                    showToast(getString(R.string.tip_spike_start, TimeUtils
                            .formatTimestamp(taobaoDetails.getActivity_start_time(), "HH:mm")));
                }
            } else {
                rlBottom.setClickable(true);
                showCouponDialog(taobaoDetails.getCoupon_share_url());
            }
        }
    }

    /**
     * Binds whatever setPendingDetails stored. If nothing was set, only refreshLayout.finishRefresh() runs.
     */
    @Override protected void loadGoodsDetail() {
        bindDetails(pendingDetails);

    }

    public void setPendingDetails(TaobaoDetailsBean detail) {
        pendingDetails = detail;
    }

    public void highlightPrice(String activityId) {
        this.activityId = activityId;
    }

    public void setItemId(String itemId) {
        this.goodsId = itemId;
    }

    /**
     * Builds a dialog that back presses and outside taps cannot cancel, over a transparent
     * background; the close, agreement and bind views each get a listener, and only the bind
     * listener receives url.
     */
    public void showCouponDialog(String url) {
        View dialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_bind_tb_spike, null, false);

        final DialogBuilder dialog = new DialogBuilder(getContext());
        dialog.setCancelable(false);
        dialog.setBackground(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(dialogView);
        TextView tvQuan = (TextView) dialogView.findViewById(R.id.tv_quan);
        // The red span runs from the first "限" to the first comma of the text the layout already
        // holds.
        SpannableString spanText = new SpannableString(tvQuan.getText().toString());
        TextHelper.applyColorSpan(spanText,
                tvQuan.getText().toString().indexOf("限"),
                tvQuan.getText().toString().indexOf(","), Color.RED);
        tvQuan.setText(spanText);
        dialogView.findViewById(R.id.img_close).setOnClickListener(new TaobaoSpikeActionClickListener(this, dialog));

        dialogView.findViewById(R.id.tv_agreement).setOnClickListener(new SpikeDetailsClickListener(this));

        dialogView.findViewById(R.id.tv_bind_tb).setOnClickListener(new BindTbClickListener(this, dialog, url));

        dialog.show();
    }

    @Override public SpikeDetailsPresenter createPresenter() {
        return new SpikeDetailsPresenter(this);
    }

    /**
     * On failure or null data the list is left as it was and only a log line is written; on
     * success a linear adapter is attached whose item clicks go to TaobaoSpikeItemClickListener.
     */
    public void showRecommended(boolean success, List<MultiPlatformGoods> data) {

        if (success && data != null) {
            this.recommendedGoods = data;
            mRvRecommended.setHasFixedSize(true);
            mRvRecommended.setLayoutManager(new TaobaoSpikeDetailsLayoutManager(this, getContext()));

            GoodsListAdapter adapter = new GoodsListAdapter(recommendedGoods, GoodsListAdapter.LayoutType.LINEAR);
            adapter.addOnItemClickListener(new TaobaoSpikeItemClickListener(this));

            mRvRecommended.setAdapter(adapter);
        } else {
            Logger.log(TaobaoSpikeDetailsFragment.class.getSimpleName(), "getRecommendedList failed");
        }
    }

    /**
     * Always finishes the refresh first, so null data only stops the refresh. Otherwise it stores
     * data as taobaoDetails, rebuilds goodsDetail from it and hands the result to bindPriceInfo.
     */
    public void bindDetails(TaobaoDetailsBean data) {

        refreshLayout.finishRefresh();

        if (data != null) {
            goodsDetail.bannerUrls = new ArrayList<>();

            taobaoDetails = data;

            TaobaoDetailsBean bean = taobaoDetails;
            if (bean != null) {

                // small_images may hold a list or a single string, and either is copied into
                // bannerUrls. If the wrapper is absent, pict_url is used. A wrapper with a null
                // value leaves the banner list empty.
                TaobaoDetailsBean.SmallImagesBean sim = bean.getSmall_images();
                if (sim != null) {
                    Object value = sim.getSmall_images();
                    if (value != null) {
                        if (value instanceof List) {
                            goodsDetail.bannerUrls.addAll((List<String>) value);
                        } else if (value instanceof String) {
                            goodsDetail.bannerUrls.add((String) value);
                        }
                    }
                } else {
                    goodsDetail.bannerUrls.add(taobaoDetails.getPict_url());
                }

                // When the intent extra "tye" is "1", the video URL joins a fixed prefix, the
                // intent's "url" extra and ".mp4".
                if ("1".equals(getActivity().getIntent().getStringExtra("tye"))) {
                    goodsDetail.hasVideo = true;
                    goodsDetail.videoUrl = "http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/"
                            + getActivity().getIntent().getStringExtra("url") + ".mp4";
                }

                goodsDetail.title = taobaoDetails.getTitle();

                if (firstLoad && goodsId != null) {
                    // goodsId must be numeric here; Long.valueOf throws NumberFormatException
                    // otherwise.
                    getPresenter().loadRecommended(Long.valueOf(goodsId));
                    firstLoad = false;
                }

                goodsDetail.commission = Double.valueOf(taobaoDetails.getCommission());// 返钱金额
                goodsDetail.originPrice = Double.valueOf(taobaoDetails.getZk_final_price());// 商品折扣价格
                // An empty coupon amount counts as zero, because Double.valueOf would throw on it.
                if ("".equals(taobaoDetails.getCoupon_amount())) {
                    goodsDetail.couponPrice = 0.0; // 优惠券面额
                } else {
                    goodsDetail.couponPrice = Double.valueOf(taobaoDetails.getCoupon_amount());
                    // 优惠券面额
                }
                // For example, zk_final_price "59.9" and coupon_amount "20" give a finalPrice of
                // 39.9, subject to double rounding.
                goodsDetail.finalPrice = goodsDetail.originPrice - goodsDetail.couponPrice;
                // 折扣价
                goodsDetail.bcbuy_price = taobaoDetails.getBcbuy_price(); // 0元购折扣价
                // volume must be an integer string, or Integer.valueOf throws.
                goodsDetail.salesAmount = Integer.valueOf(taobaoDetails.getVolume());

                goodsDetail.detailUrl = taobaoDetails.getContent_url();
                goodsDetail.shopName = taobaoDetails.getNick();
                goodsDetail.normalPrice = taobaoDetails.getNormal_price();
                goodsDetail.layout = taobaoDetails.getLayout();
                goodsDetail.userType = taobaoDetails.getUser_type();
                //秒杀相关字段
                goodsDetail.activity_status = taobaoDetails.getActivity_status();
                goodsDetail.activity_start_time = taobaoDetails.getActivity_start_time();
                goodsDetail.activity_inventory_id = taobaoDetails.getActivity_inventory_id();

                bindPriceInfo(goodsDetail);
            }

        }
    }

    /**
     * On success with code 0 the returned secKillNo is queried right away. A non-zero code only
     * hides the loading and leaves the bottom bar as it was. A failed call also shows the failure
     * text and makes the bottom bar unclickable.
     */
    public void onSecKillResult(boolean success, RespBean<SpikeRespBean> data) {
        if (success) {
            if (data.getCode() == 0) {
                secKillNo = data.getData().getSecKillNo();
                requestCount++;
                getPresenter().loadSeckill(secKillNo, activityId, requestCount + "");

            } else {
                hideLoading();
            }
        } else {
            hideLoading();
            tvBottomLeft.setText(R.string.text_spike_failed);
            rlBottom.setClickable(false);
        }
    }

    /**
     * Code 0 marks success, makes the bottom bar clickable, keeps the coupon share URL for later
     * taps and opens the dialog with it.
     */
    public void onQuerySecKillResult(final int code, RespBean<QuerySeckillRespBean> data) {
        if (code == 0) {
            tvBottomLeft.setText(R.string.text_spike_success);
            rlBottom.setClickable(true);
            couponShareUrl = data.getData().getInventoryInfo().getCouponShareUrl();
            hideLoading();
            showCouponDialog(data.getData().getInventoryInfo().getCouponShareUrl());
        } else if (code == 14007) {
            // 结果未出，一秒后重新查询
            new Handler().postDelayed(new SpikeCounterTask(this), 1000);
        } else {
            hideLoading(); //结束秒杀loading
            // Any code other than 0 or 14007 ends the flow as a failure.
            tvBottomLeft.setText(R.string.text_spike_failed);
            rlBottom.setClickable(false);
        }
    }
}
