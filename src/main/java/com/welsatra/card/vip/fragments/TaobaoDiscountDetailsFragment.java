/*
 * Shows a Taobao limited-time purchase detail. The presenter supplies a TaobaoDetailsBean straight
 * to showDetail, or through setPendingBean for loadGoodsDetail. showDetail fills the shared
 * goodsDetail model, including activity status, start time and inventory id, then calls
 * bindPriceInfo. The first showDetail with a goodsId also requests recommendations, which arrive
 * in showRecommended. goToBuy reads the bean's activity status and either shows a not-yet-started
 * tip or, after reporting events, messages the share handler or opens the Taobao binding dialog.
 */
package com.welsatra.card.vip.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BindTbDialogActivity;
import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.welsatra.card.vip.bean.TaobaoDetailsBean;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.presenter.TaobaoDiscountDetailsPresenter;
import com.welsatra.card.vip.utils.TimeUtils;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝 限时抢购 详情fragment
 */
public class TaobaoDiscountDetailsFragment extends BaseZeroGoodsDetailsFragment<TaobaoDiscountDetailsPresenter> {

    /**
     * Receives message 1 from goToBuy when the user already has a Taobao uid.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new CouponShareHandler(this);
    private List<MultiPlatformGoods> recommendedGoods;
    private boolean firstLoad = true;
    MultiPlatformGoodsDetail goodsDetail = new MultiPlatformGoodsDetail();
    TaobaoDetailsBean detailBean;
    private TaobaoDetailsBean pendingBean;

    /**
     * Only stores goodsId in the inherited field. initData reports with it, showDetail parses it
     * with Long.valueOf, and goToBuy reports with it.
     */
    public void highlightPrice(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    PriceType getPriceType() {
        return PriceType.DISCOUNTBUY;
    }

    protected void initViews() {

    }

    @Override
    protected void initData() {

        if (this.goodsId != null) {
            EventReportor.GoodsDetailEvents.showGoodsDetail(this.goodsId, "tb");
        }
    }

    @Override
    protected void goToBuy() {
        // Does nothing until showDetail has stored a bean. An activity_status of "0" blocks buying
        // and shows a tip with activity_start_time formatted as HH:mm. Any other status, null
        // included, goes on to purchase.
        if (detailBean != null) {
            if ("0".equals(detailBean.getActivity_status())) {
                showToast(getString(R.string.text_zero_buy_tip, TimeUtils.formatTimestamp(detailBean.getActivity_start_time(), "HH:mm")));
            } else {

                if (goodsId != null) {

                    if (getArguments() != null) {
                        String page = getArguments().getString("page", null);
                        String view = getArguments().getString("view", null);
                        // The page/view event is sent only when one of the two is present.
                        if (page != null || view != null)
                            EventReportor.GoodsDetailEvents
                                    .clickOpenPlatformFromPage(goodsId, "tb", page, view);
                    }


                    EventReportor.GoodsDetailEvents.clickStartOpenPlatform(goodsId, "tb");

                }

                // 判断tb授权没有，有就去淘宝购买，没有就去授权
                if (detailBean != null)
                    Logger.info(String.format("===buy===\nitemId: %s ,num_iid : %s", detailBean.getItem_id(), detailBean.getNum_iid()));

                if (UserManager.getInstance().hasTbUid()) {
                    handler.sendEmptyMessage(1);
                } else {
                    openActivity(BindTbDialogActivity.class);
                }
            }
        }

    }

    @Override
    protected void loadGoodsDetail() {
        // Shows whatever setPendingBean last stored. With none, showDetail returns right after
        // refreshLayout.finishRefresh().
        showDetail(pendingBean);
    }

    public void showRecommended(boolean isSuccess, List<MultiPlatformGoods> list) {

        // A null list counts as failure. On success a new adapter replaces any earlier one, and
        // its clicks go to DiscountRecommendClickListener.
        if (isSuccess && list != null) {
            recommendedGoods = list;
            mRvRecommended.setHasFixedSize(true);
            mRvRecommended.setLayoutManager(new TaobaoDiscountNonScrollLayoutManager(this, getContext()));
            GoodsListAdapter goodsListAdapter = new GoodsListAdapter(recommendedGoods, GoodsListAdapter.LayoutType.LINEAR);
            goodsListAdapter.addOnItemClickListener(new DiscountRecommendClickListener(this));
            mRvRecommended.setAdapter(goodsListAdapter);
        } else {
            Logger.error(TaobaoDiscountDetailsFragment.class.getSimpleName(), "getRecommendedList failed");
        }
    }

    public void setPendingBean(TaobaoDetailsBean bean) {
        pendingBean = bean;
    }


    @Override
    public TaobaoDiscountDetailsPresenter createPresenter() {
        return new TaobaoDiscountDetailsPresenter(this);
    }

    public void showDetail(TaobaoDetailsBean item) {

        // Stops the refresh indicator first so it ends even when item is null.
        refreshLayout.finishRefresh();
        if (item == null) {
            return;
        }

        // Rebuilt on each call so banners from an earlier refresh don't linger.
        goodsDetail.bannerUrls = new ArrayList<>();
        detailBean = item;

        if (detailBean == null)
            return;

        TaobaoDetailsBean.SmallImagesBean smallImagesBean = detailBean.getSmall_images();
        // Accepts small_images as a list of URLs or a single URL string. A missing SmallImagesBean
        // falls back to pict_url, and other shapes leave no banner.
        if (smallImagesBean != null) {
            Object object = smallImagesBean.getSmall_images();
            if (object != null) {
                if (object instanceof List) {
                    goodsDetail.bannerUrls.addAll((List<String>) object);
                } else if (object instanceof String) {
                    goodsDetail.bannerUrls.add((String) object);
                }
            }
        } else {
            goodsDetail.bannerUrls.add(detailBean.getPict_url());
        }

        // Video is set only when the intent extra "tye" equals "1". hasVideo is never reset, so it
        // stays true on later calls.
        if (getActivity() != null && getActivity().getIntent() != null && "1".equals(getActivity().getIntent().getStringExtra("tye"))) {
            goodsDetail.hasVideo = true;
            goodsDetail.videoUrl = "http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/" + getActivity().getIntent().getStringExtra("url") + ".mp4";
        }
        goodsDetail.title = detailBean.getTitle();

        // firstLoad makes recommendations load once per instance, and goodsId must be numeric or
        // Long.valueOf throws.
        if (firstLoad && goodsId != null) {
            getPresenter().loadRecommended(Long.valueOf(goodsId));
            firstLoad = false;
        }

        goodsDetail.commission = Double.valueOf(detailBean.getCommission());

        goodsDetail.originPrice = Double.valueOf(detailBean.getZk_final_price());
        // coupon_amount "" means no coupon, and the value must not be null. For example,
        // zk_final_price "59" with coupon_amount "20" gives a finalPrice of 39.0.
        if (detailBean.getCoupon_amount().equals("")) {
            goodsDetail.couponPrice = 0.0;
        } else {
            goodsDetail.couponPrice = Double.valueOf(detailBean.getCoupon_amount());
        }
        goodsDetail.finalPrice = goodsDetail.originPrice - goodsDetail.couponPrice;
        goodsDetail.bcbuy_price = detailBean.getBcbuy_price();

        goodsDetail.salesAmount = Integer.valueOf(detailBean.getVolume());

        goodsDetail.detailUrl = detailBean.getContent_url();

        goodsDetail.shopName = detailBean.getNick();

        goodsDetail.normalPrice = detailBean.getNormal_price();
        goodsDetail.layout = detailBean.getLayout();
        goodsDetail.userType = detailBean.getUser_type();


        // These activity fields go to bindPriceInfo, while goToBuy reads the same values straight
        // from detailBean.
        goodsDetail.activity_status = detailBean.getActivity_status();
        goodsDetail.activity_start_time = detailBean.getActivity_start_time();
        goodsDetail.activity_inventory_id = detailBean.getActivity_inventory_id();

        bindPriceInfo(goodsDetail);
    }
}
