/*
 * Loads the shop info and paged tab goods for FiftyShopInAggregateActivity. pageNo and context are
 * shared with FiftyShopGoodsCallback, which advances them after each page that has data.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.activity.FiftyShopInAggregateActivity;
import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import net.torbeto.ServiceCall;

public class FiftyShopPresenter extends ViewWrapper<FiftyShopInAggregateActivity> {
    /**
     * Next page to request; starts at 1 and is changed only by FiftyShopGoodsCallback.
     */
    int pageNo = 1;
    private MainApi api = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);
    String context = "";

    public FiftyShopPresenter(@NonNull FiftyShopInAggregateActivity value) {
        super(value);
    }

    public void loadShopInfo() {
        api.getFiftyReward().enqueue(new FiftyShopCallback(this));
    }

    public void loadTabGoods(String tabId) {
        GoodsListReqBean reqBean = new GoodsListReqBean();
        // The first page goes without context; later pages send the context saved from the
        // previous reply, e.g. after page 1 succeeds pageNo is 2 and that context is attached.
        if (pageNo != 1) {
            reqBean.setContext(context);
        }
        reqBean.setPageNo(pageNo);
        reqBean.setPageSize(10);
        reqBean.setTabId(tabId);

        api.getGoodsList(reqBean).enqueue(new FiftyShopGoodsCallback(this));
    }
}
