/*
 * Shows a Taobao goods detail page. The presenter built in createPresenter supplies a
 * TaobaoDetailsBean, either straight to showDetail or stored with setPendingBean and shown when
 * loadGoods runs. showDetail turns the bean into the shared goodsDetail model and binds it, and
 * its first call with a goodsId asks the presenter for recommendations, which come back through
 * showRecommended. openPlatform reports events, then either messages the coupon handler or opens
 * the binding dialog, depending on whether the user has a Taobao uid.
 */
package com.welsatra.card.vip.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.welsatra.card.vip.activity.BindTbDialogActivity;
import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.welsatra.card.vip.bean.TaobaoDetailsBean;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.presenter.TaobaoDetailsPresenter;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝商品详情fragment
 */
public class TaobaoDetailsFragment extends BaseGoodsDetailsFragment<TaobaoDetailsPresenter> {

    @SuppressLint("HandlerLeak")
    private Handler handler = new CouponHandler(this);
    private List<MultiPlatformGoods> recommendedGoods;
    /**
     * Cleared after the first showDetail that has a goodsId, so recommendations load once per
     * fragment instance.
     */
    private boolean firstLoad = true;
    /**
     * Reused across showDetail calls, so a field not reassigned in a later call keeps its earlier
     * value; hasVideo, for one, is only ever set to true.
     */
    MultiPlatformGoodsDetail goodsDetail = new MultiPlatformGoodsDetail();
    TaobaoDetailsBean detailBean;
    private TaobaoDetailsBean pendingBean;

    /**
     * setupViews reports the show event only if goodsId is already set, and showDetail parses it
     * with Long.valueOf, so it must be numeric text.
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    PlatformType getPlatformType() {
        return PlatformType.TB;
    }

    protected void initViews() {

    }

    @Override
    protected void setupViews() {

        if (this.goodsId != null) {
            EventReportor.GoodsDetailEvents.showGoodsDetail(this.goodsId, "tb");
        }
    }

    @Override
    protected void openPlatform() {

        if (goodsId != null) {

            if (getArguments() != null) {
                // The page/view event is sent only when at least one of the two is present;
                // clickStartOpenPlatform is sent either way.
                String page = getArguments().getString("page", null);
                String view = getArguments().getString("view", null);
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

    @Override
    protected void loadGoods() {
        // Shows whatever setPendingBean last stored. With none, showDetail returns right after
        // refreshLayout.finishRefresh().
        showDetail(pendingBean);
    }

    public void showRecommended(boolean isSuccess, List<MultiPlatformGoods> list) {

        // A null list counts as failure and is only logged; on success a new adapter replaces any
        // earlier one.
        if (isSuccess && list != null) {
            recommendedGoods = list;
            mRvRecommended.setHasFixedSize(true);
            mRvRecommended.setLayoutManager(new TaobaoNonScrollLayoutManager(this, getContext()));
            GoodsListAdapter goodsListAdapter = new GoodsListAdapter(recommendedGoods, GoodsListAdapter.LayoutType.LINEAR);
            goodsListAdapter.addOnItemClickListener(new TaobaoGoodsReportListener(this));
            mRvRecommended.setAdapter(goodsListAdapter);
        } else {
            Logger.error(TaobaoDetailsFragment.class.getSimpleName(), "getRecommendedList failed");
        }
    }

    public void setPendingBean(TaobaoDetailsBean bean) {
        pendingBean = bean;
    }

    @Override
    public TaobaoDetailsPresenter createPresenter() {

        return new TaobaoDetailsPresenter(this);
    }

    public void showDetail(TaobaoDetailsBean item) {

        // Runs before the null check so the refresh indicator stops even when there is nothing to
        // show.
        refreshLayout.finishRefresh();
        if (item == null) {
            return;
        }

        // A fresh list on each call keeps banner URLs from piling up across refreshes.
        goodsDetail.bannerUrls = new ArrayList<>();
        detailBean = item;

        if (detailBean == null)
            return;

        TaobaoDetailsBean.SmallImagesBean smallImagesBean = detailBean.getSmall_images();
        if (smallImagesBean != null) {
            // small_images comes as either a list of URLs or one URL string; null or any other
            // type leaves the banner empty, while a missing SmallImagesBean falls back to
            // pict_url.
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

        // The video URL is built only when the hosting intent's "tye" extra is exactly "1", using
        // its "url" extra.
        if (getActivity() != null && getActivity().getIntent() != null && "1".equals(getActivity().getIntent().getStringExtra("tye"))) {
            goodsDetail.hasVideo = true;
            goodsDetail.videoUrl = "http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/" + getActivity().getIntent().getStringExtra("url") + ".mp4";
        }
        goodsDetail.title = detailBean.getTitle();

        if (firstLoad && goodsId != null) {
            getPresenter().loadRecommended(Long.valueOf(goodsId));
            firstLoad = false;
        }

        // These strings are parsed and throw NumberFormatException on non-numeric text;
        // coupon_amount must be non-null, and "" means no coupon. Example: zk_final_price "39.9"
        // with coupon_amount "10" gives a finalPrice of about 29.9.
        goodsDetail.commission = Double.valueOf(detailBean.getCommission());

        goodsDetail.originPrice = Double.valueOf(detailBean.getZk_final_price());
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

        // Coupon times go through parseDateToMillis and are stored in their string form.
        goodsDetail.couponStartTime = "" + parseDateToMillis(detailBean.getCoupon_start_time());
        goodsDetail.couponEndTime = "" + parseDateToMillis(detailBean.getCoupon_end_time());

        bindGoodsDetail(goodsDetail);
    }
}
