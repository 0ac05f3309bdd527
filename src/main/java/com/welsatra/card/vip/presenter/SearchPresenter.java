/*
 * Runs product searches on three platforms for the search fragment, with one page counter shared
 * between them. Each search method builds a platform-specific request and enqueues it with a
 * callback. Every callback sends success to onSearchResult and failure to showLoadError.
 * onSearchResult is the only place that moves pageNo, so a failed or empty page leaves the counter
 * unchanged and the next load asks for the same page.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.fragments.MultiPlaformSeachFragment;
import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.PddShopSearchReqBean;
import com.welsatra.card.vip.net.bean.TaobaoShopSearchReqBean;
import com.welsatra.card.vip.net.bean.jd.JdShopSearchReqBean;
import com.ralradex.analytics.event.NewEventReportor;

import net.torbeto.ServiceCall;

public class SearchPresenter extends ViewWrapper<MultiPlaformSeachFragment> {
    private MainApi goodsApi = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    /**
     * The next page for a non-refresh load. It is shared by all three platforms, so switching
     * platform without a refresh continues from the other platform's count.
     */
    private int pageNo = 1;

    public SearchPresenter(@NonNull MultiPlaformSeachFragment wrapper) {
        super(wrapper);
    }

    final void showLoadError() {
        getValue().onLoadError("加载失败,请重试!");
    }

    public void searchTaobao(String query, boolean isRefresh, boolean hasCoupon, String sort) {
        TaobaoShopSearchReqBean req = new TaobaoShopSearchReqBean();
        req.setSearch(query);
        // A refresh sends page 1 without touching pageNo, and pageNo is reset only when the
        // refresh succeeds.
        if (isRefresh) {
            req.setPage_no("1");
        } else {
            req.setPage_no("" + pageNo);
        }
        req.setHas_coupon(hasCoupon);
        req.setSort(sort);
        req.setPage_size("10");
        goodsApi.searchTaobaoGoods(req).enqueue(new TaobaoSearchCallback(this, req, isRefresh));
    }

    public void searchJd(String query, boolean isRefresh, boolean hasCoupon, String sort, String sortName) {
        JdShopSearchReqBean req = new JdShopSearchReqBean();
        req.setKeyword(query);
        if (isRefresh) {
            req.setPageIndex(String.valueOf(1));
        } else {
            req.setPageIndex(String.valueOf(pageNo));
        }
        req.setIsCoupon(hasCoupon ? "1" : "0");
        req.setSort(sort);
        req.setSortName(sortName);
        req.setPageSize(String.valueOf(10));
        goodsApi.searchJdGoods(req).enqueue(new JdSearchCallback(this, query, isRefresh));
    }

    public void searchPdd(String query, boolean isRefresh, boolean hasCoupon, int sortType) {
        PddShopSearchReqBean req = new PddShopSearchReqBean();
        req.setKeyword(query);
        if (isRefresh) {
            req.setPage(1);
        } else {
            req.setPage(pageNo);
        }
        req.setWith_coupon(hasCoupon);
        req.setSort_type(sortType);
        req.setPage_size(10);
        goodsApi.searchGoodsForPdd(req).enqueue(new PddSearchCallback(this, query, isRefresh));
    }

    void onSearchResult(String query, MultiPlatformGoodsListResp data, boolean isRefresh, @NewEventReportor.LogPlatform String platform) {
        // A null data object or a null list counts as a failure.
        if (data == null || data.getList() == null) {
            showLoadError();
        } else {
            if (isRefresh) {
                // The reset followed by the increment leaves pageNo at 2 after a refresh, so the
                // following load asks for page 2. A non-refresh success at page 3 moves it to 4.
                pageNo = 1;
                // Only refreshed searches are reported, with the result count and the platform
                // label.
                NewEventReportor.SearchReporter.searchRequest(query, data.getList().size(), platform);
            }
            pageNo++;
            getValue().onGoodsLoaded(query, data.getList(), 0);
        }
    }
}
