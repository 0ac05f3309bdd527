/*
 * Goods details screen for JD items, built on BaseGoodsDetailsFragment with a JdDetailsPresenter.
 * Callers supply a GoodsResp through setGoodsResp, and a tracking id through setTrackingId, before
 * loading. loadGoods then turns that response into the shared MultiPlatformGoodsDetail, binds it
 * and keeps the short URL, material URL and WxAppInfoBean. It also asks the presenter for
 * recommendations, which come back through showRecommendedList. Opening the platform reports
 * events, shows the coupon dialog and, one second later, runs one of two URL tasks depending on
 * whether a short URL is known.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.JDAdapterList;
import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.welsatra.card.vip.bean.WxAppInfoBean;
import com.welsatra.card.vip.net.bean.jd.GoodsResp;
import com.welsatra.card.vip.presenter.JdDetailsPresenter;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.TaskExecutor;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class JdDetailsFragment extends BaseGoodsDetailsFragment<JdDetailsPresenter> {
    /**
     * Null until setGoodsResp is called; loadGoods with a null response fills nothing.
     */
    private GoodsResp goodsResp;
    /**
     * A single instance is overwritten on each fill, and openPlatform passes this same object to
     * the coupon dialog.
     */
    private MultiPlatformGoodsDetail goodsDetail = new MultiPlatformGoodsDetail();
    String materialUrl;
    /**
     * Starts empty and is replaced by whatever getShortUrl returns, which may be null;
     * openPlatform treats null and empty alike.
     */
    String shortUrl = "";
    WxAppInfoBean wxAppInfo;

    @Override
    PlatformType getPlatformType() {
        return PlatformType.JD;
    }

    @Override
    protected void setupViews() {
        // The show event is reported only when a tracking id was set.
        if (this.goodsId != null) {
            EventReportor.GoodsDetailEvents.showGoodsDetail(this.goodsId, "jd");
        }
    }

    @Override
    protected void openPlatform() {
        if (this.goodsId != null) {
            if (getArguments() != null) {
                String page = getArguments().getString("page", null);
                String view = getArguments().getString("view", null);
                // The from-page event needs at least one of page or view in the arguments; the
                // other may still be null.
                if (page != null || view != null) {
                    EventReportor.GoodsDetailEvents.clickOpenPlatformFromPage(this.goodsId, "jd", page, view);
                }
            }
            EventReportor.GoodsDetailEvents.clickStartOpenPlatform(this.goodsId, "jd");
        }
        // The coupon dialog is shown whether or not a tracking id exists.
        showCouponDialog(this.goodsDetail, "jd");
        // An empty or null shortUrl selects JdSecondaryUrlTask, otherwise JdPrimaryUrlTask; either
        // runs 1000 ms later.
        if (this.shortUrl == null || "".equals(this.shortUrl)) {
            TaskExecutor.postDelayed(new JdSecondaryUrlTask(this), 1000);
        } else {
            TaskExecutor.postDelayed(new JdPrimaryUrlTask(this), 1000);
        }
    }

    protected void onPostLoad() {
    }

    @Override
    protected void loadGoods() {
        fillGoodsDetail(this.goodsResp);
    }

    public void showRecommendedList(boolean has, List<GoodsResp> goodsRespList) {
        // A false flag or null list only logs, and the recommended RecyclerView is left as it was.
        if (!has || goodsRespList == null) {
            Logger.log(JdDetailsFragment.class.getSimpleName(), "getRecommendedList failed");
            return;
        }
        this.mRvRecommended.setHasFixedSize(true);
        // JdNonScrollLayoutManager leaves scrolling to the enclosing detail view.
        this.mRvRecommended.setLayoutManager(new JdNonScrollLayoutManager(this, getContext()));
        MultiItemTypeAdapter<GoodsResp> adapter = new JDAdapterList(getContext(), R.layout.item_jinxuan_machine, goodsRespList);
        // The listener gets the same list the adapter shows, so click positions index into it.
        adapter.setOnItemClickListener(new JdGoodsClickListener(this, goodsRespList));
        this.mRvRecommended.setAdapter(adapter);
    }

    @Override
    public JdDetailsPresenter createPresenter() {
        return new JdDetailsPresenter(this);
    }

    public void fillGoodsDetail(GoodsResp goods) {
        // A null response returns early without finishing a running refresh.
        if (goods != null) {
            this.refreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
            this.goodsDetail.title = goods.getSkuName();
            // getCommission, and getCouponPrice when present, must be numeric text, because
            // Double.parseDouble throws on anything else. A missing coupon price counts as 0.
            String couponPriceText = goods.getCouponPrice();
            this.goodsDetail.couponPrice = (couponPriceText == null || couponPriceText.trim().isEmpty()) ? 0 : Double.parseDouble(couponPriceText);
            // getPriceInfo is used without a check, so the response must carry price info.
            this.goodsDetail.originPrice = goods.getPriceInfo().getPrice();
            // A price of 99 with coupon price "20" gives 79; without a coupon the final price
            // equals the original price.
            this.goodsDetail.finalPrice = this.goodsDetail.originPrice - this.goodsDetail.couponPrice;
            this.goodsDetail.salesAmount = goods.getInOrderCount30Days();
            this.goodsDetail.hasVideo = false;
            // A new list on each fill keeps banners from an earlier response out. When image info
            // is present, its image list must be non-null.
            this.goodsDetail.bannerUrls = new ArrayList();
            if (goods.getImageInfo() != null && goods.getImageInfo().getImageList().length > 0) {
                int size = goods.getImageInfo().getImageList().length;
                for (int i = 0; i < size; i++) {
                    this.goodsDetail.bannerUrls.add(goods.getImageInfo().getImageList()[i].getUrl());
                }
            }
            this.goodsDetail.commission = Double.parseDouble(goods.getCommission());
            this.goodsDetail.shopName = goods.getShopInfo().getShopName();
            this.goodsDetail.bcbuy_price = goods.getBcbuyPrice();
            this.goodsDetail.normalPrice = goods.getNormalPrice();
            // Only the first coupon's times are used; without a coupon both stay null, so no expiry
            // is shown. Appending "" turns the value into text.
            boolean hasCoupon = goods.getCouponInfo() != null && goods.getCouponInfo().getCouponList() != null && goods.getCouponInfo().getCouponList().length > 0;
            this.goodsDetail.couponStartTime = hasCoupon ? goods.getCouponInfo().getCouponList()[0].getGetStartTime() + "" : null;
            this.goodsDetail.couponEndTime = hasCoupon ? goods.getCouponInfo().getCouponList()[0].getGetEndTime() + "" : null;
            this.shortUrl = goods.getShortUrl();
            this.materialUrl = goods.getMaterialUrl();
            this.wxAppInfo = goods.getWxAppInfo();
            bindGoodsDetail(this.goodsDetail);
            // getSkuId is unboxed, so the response must carry a sku id; the recommendations arrive
            // later through showRecommendedList.
            getPresenter().loadRecommended(goods.getSkuId().longValue(), goods.getSkuName());
        }
    }

    public void setGoodsResp(GoodsResp goodsResp) {
        this.goodsResp = goodsResp;
    }

    public void setTrackingId(String trackingId) {
        this.goodsId = trackingId;
    }
}
