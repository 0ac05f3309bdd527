/*
 * Shows detail for a goods item of the PDD platform type: loadGoods feeds the pending response set
 * by setPendingDetail into fillDetail, which copies it into the shared MultiPlatformGoodsDetail,
 * binds it and asks the presenter for recommendations. fillDetail also keeps the response, plus
 * the first URL entry's short URL and mini-program info. openPlatform later reads these to report
 * click events, show the coupon dialog and, after one second, open either the schema URL or the
 * coupon page. showRecommended fills the recommendation list.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.PddRecyclerAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.welsatra.card.vip.bean.PDDBean;
import com.welsatra.card.vip.bean.WxAppInfoBean;
import com.welsatra.card.vip.net.bean.GenResourceUrlResp;
import com.welsatra.card.vip.net.bean.PddDetailRespBean;
import com.welsatra.card.vip.net.bean.PddGoodsDetailBean;
import com.welsatra.card.vip.presenter.PddDetailsPresenter;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.util.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼多多商品的详情
 */

public class PddDetailsFragment extends BaseGoodsDetailsFragment<PddDetailsPresenter> {
    /**
     * A single instance reused by every fillDetail call; its fields are overwritten in place.
     */
    private MultiPlatformGoodsDetail goodsDetail = new MultiPlatformGoodsDetail();
    private WxAppInfoBean weAppInfo;
    /**
     * Set by fillDetail and read by openPlatform, so a detail must have been filled before
     * openPlatform runs.
     */
    private PddDetailRespBean detailResp;//返回的数据

    /**
     * Stores the response that loadGoods will render; a null value makes loadGoods do nothing.
     */
    public void setPendingDetail(PddDetailRespBean pendingDetail) {
        this.pendingDetail = pendingDetail;
    }

    private PddDetailRespBean pendingDetail;

    /**
     * Short URL from the first url_list entry, or null when that entry is absent.
     */
    String shortUrl;

    public PddDetailsFragment() {
    }

    public void setReportId(String eventReporIdKey) {
        // Stores the id in goodsId, which gates event reporting in setupViews and openPlatform.
        this.goodsId = eventReporIdKey;
    }

    @Override
    PlatformType getPlatformType() {
        return PlatformType.PDD;
    }

    @Override
    protected void setupViews() {
        String goodsId = this.goodsId;
        if (goodsId != null) {
            EventReportor.GoodsDetailEvents.showGoodsDetail(goodsId, "pdd");
        }
    }

    @Override
    protected void openPlatform() {
        //上报开始点击详情
        if (goodsId != null) {
            if (getArguments() != null) {
                String currentTab = getArguments().getString("page", null);
                String subTab = getArguments().getString("view", null);
                // The page event is sent only if at least one of the "page" or "view" arguments is
                // present.
                if (currentTab != null || subTab != null) {
                    EventReportor.GoodsDetailEvents.clickOpenPlatformFromPage(goodsId, "pdd", currentTab, subTab);
                }
            }
            EventReportor.GoodsDetailEvents.clickStartOpenPlatform(goodsId, "pdd");
        }
        // The coupon dialog is shown whether or not a goods id is known.
        showCouponDialog(goodsDetail, "pdd");

        // The schema URL path needs a non-empty url_list whose first entry is non-null and has a
        // non-empty schema URL; every other case falls back to OpenCouponPageRunnable after the
        // same one second delay.
        if (detailResp.getUrl_list() != null && !detailResp.getUrl_list().isEmpty() && detailResp.getUrl_list().get(0) != null) {
            String authUrl = detailResp.getUrl_list().get(0).getSchema_url();
            if (!StringUtils.isEmpty(authUrl)) {
                GenResourceUrlResp detailBean = new GenResourceUrlResp();
                detailBean.setUrl(authUrl);
                // weAppInfo comes from the same first url_list entry, captured in fillDetail.
                detailBean.setWxAppInfo(weAppInfo);
                TaskExecutor.postDelayed(new PddCouponRunnable(this, detailBean), 1000L);
            } else {
                TaskExecutor.postDelayed(new OpenCouponPageRunnable(this), 1000L);
            }
        } else {
            TaskExecutor.postDelayed(new OpenCouponPageRunnable(this), 1000L);
        }
    }

    @Override
    protected void loadGoods() {
        // A null pendingDetail returns early in fillDetail, leaving the refresh layout untouched.
        fillDetail(pendingDetail);
    }

    @Override
    protected void lazyLoad() {

    }

    public void showRecommended(boolean isRecommended, List<PDDBean.PddChildBean> recommendList) {
        // Nothing is set up when not recommended or when the list is null; an empty list still
        // gets an adapter.
        if (isRecommended && recommendList != null) {
            mRvRecommended.setHasFixedSize(true);
            mRvRecommended.setLayoutManager(new PddNonScrollLayoutManager(this, getContext()));
            PddRecyclerAdapter mRecyclerAdapter =
                    new PddRecyclerAdapter(getContext(), R.layout.item_recommend_category, recommendList);
            // The listener gets the same list the adapter shows, so click positions map onto it.
            mRecyclerAdapter.setOnItemClickListener(new RecommendedItemClickListener(this, recommendList));
            mRvRecommended.setAdapter(mRecyclerAdapter);
        }
    }

    @Override
    public PddDetailsPresenter createPresenter() {
        return new PddDetailsPresenter(this);
    }

    public void fillDetail(PddDetailRespBean detailBean) {
        if (detailBean == null) {
            return;
        }
        detailResp = detailBean;
        // Both the refresh and the load-more indicators are stopped once data arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        PddGoodsDetailBean detailInfo = detailBean.getGoods_details();
        //填充至MultiPlatformGoodsDetail对象中
        goodsDetail.title = detailInfo.getGoods_name();
        goodsDetail.detailData = detailInfo.getGoods_desc();

        goodsDetail.originPrice = detailInfo.getPrice();
        // The coupon price counts only when has_coupon is true; for example, price 1000 with
        // coupon 300 gives finalPrice 700, and without a coupon finalPrice stays 1000.
        goodsDetail.couponPrice = detailInfo.isHas_coupon() ? detailInfo.getCoupon_price() : 0;
        // A null commission becomes 0.
        goodsDetail.commission = detailInfo.getCommission() != null ? Double.valueOf(detailInfo.getCommission()) : 0;
        goodsDetail.finalPrice = goodsDetail.originPrice - goodsDetail.couponPrice;
        goodsDetail.salesTips = detailInfo.getSales_tip();
        goodsDetail.hasVideo = false;

        // A new list on each fill, so banners from an earlier response are not kept.
        goodsDetail.bannerUrls = new ArrayList<>();
        goodsDetail.shopName = detailInfo.getMall_name();

        // Gallery images are used when present; otherwise the single thumbnail becomes the only
        // banner.
        if (detailInfo.getGoods_gallery_urls() != null && detailInfo.getGoods_gallery_urls().size() > 0) {
            goodsDetail.bannerUrls.addAll(detailInfo.getGoods_gallery_urls());
        } else {
            goodsDetail.bannerUrls.add(detailInfo.getGoods_thumbnail_url());
        }

        goodsDetail.salesAmount = 0;

        // Concatenating with "" turns the coupon times into strings.
        goodsDetail.couponStartTime = detailInfo.getCoupon_start_time() + "";
        goodsDetail.couponEndTime = detailInfo.getCoupon_end_time() + "";
        // These are the same three checks as in openPlatform, so the short URL and mini-program
        // info are either both taken from the first entry or both null.
        boolean hasUrl = detailBean.getUrl_list() != null && !detailBean.getUrl_list().isEmpty()
                && detailBean.getUrl_list().get(0) != null;
        shortUrl = hasUrl ? detailBean.getUrl_list().get(0).getShort_url() : null;
        //添加goodsId值
        goodsDetail.goodsId = detailBean.getGoods_details().getGoods_id();
        goodsDetail.bcbuy_price = detailInfo.getBcbuy_price();
        goodsDetail.normalPrice = detailInfo.getNormal_price();
        weAppInfo = hasUrl ? detailBean.getUrl_list().get(0).getWe_app_info() : null;

        // Views are bound before recommendations are requested, using the id and title just
        // filled.
        this.bindGoodsDetail(goodsDetail);
        PddDetailsPresenter presenter = (PddDetailsPresenter) getPresenter();
        presenter.loadRecommended(goodsDetail.goodsId, goodsDetail.title);
    }
}
