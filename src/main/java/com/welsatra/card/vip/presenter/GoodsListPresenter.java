/*
 * Builds paged goods-list requests for a tab and sends them with GoodsListCallback, which writes
 * the next page number and server context back into this presenter. A refresh always asks for page
 * 1 with an empty context. Otherwise the stored page and context are sent, so they only advance
 * after an earlier reply with data.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.GoodsListFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.ralradex.analytics.event.EventReportor;
import net.torbeto.ServiceCall;

public class GoodsListPresenter<T extends GoodsListFragment> extends ViewWrapper<T> {
    /**
     * Next page to request on load-more, starting at 1; it is package-private so the callback can
     * update it.
     */
    int page = 1;
    /**
     * Paging token from the last reply with data, sent back unchanged on load-more.
     */
    String context = "";
    private MainApi goodsApi = ServiceCall.create(MainApi.class, ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);
    public GoodsListPresenter(@NonNull T activity) {
        super(activity);
    }


    public void loadGoods(boolean refresh, String tabId, String sort, boolean hasCoupon, int pageSize){
        // Every load, refresh or not, is reported with the tab id before the request is built.
        EventReportor.HomeEvents.addMoreGoods(String.valueOf(tabId));
        GoodsListReqBean reqBean = new GoodsListReqBean();
        if(refresh){
            reqBean.setContext("");
            reqBean.setPageNo(1);
        }else {
            reqBean.setPageNo(page);
            reqBean.setContext(context);
        }
        reqBean.setPageSize(pageSize);
        reqBean.setSort(sort);
        reqBean.setTabId(tabId);
        reqBean.setHasCoupon(hasCoupon);
        goodsApi.getGoodsList(reqBean).enqueue(new GoodsListCallback(this, refresh));
    }
}
