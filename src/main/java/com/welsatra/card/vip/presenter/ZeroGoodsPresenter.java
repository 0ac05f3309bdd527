/*
 * Loads a tab's goods in two independent streams, each with its own page counter and context.
 * loadFirstPage is answered by ZeroGoodsRefreshCallback and loadMore by ZeroGoodsLoadMoreCallback.
 * After each reply with data, the callback advances its own counter and stores its own context.
 * Both requests report the tab id through EventReportor before sending.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.ZeroGoodsListFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.ralradex.analytics.event.EventReportor;
import net.torbeto.ServiceCall;

public class ZeroGoodsPresenter<T extends ZeroGoodsListFragment> extends ViewWrapper<T> {
    private MainApi goodsApi = ServiceCall.create(MainApi.class, ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);
    public ZeroGoodsPresenter(@NonNull T activity) {
        super(activity);
    }

    /**
     * Page for loadFirstPage, starting at 1; ZeroGoodsRefreshCallback raises it after each reply
     * with data.
     */
    int refreshPage = 1;
    String refreshContext = "";
    /**
     * Page and context for loadMore, kept apart from the first-page pair so neither stream moves
     * the other.
     */
    int loadMorePage = 1;
    String loadMoreContext = "";

    public void loadFirstPage(String tabId, int pageSize){
        EventReportor.HomeEvents.addMoreGoods(String.valueOf(tabId));
        GoodsListReqBean reqBean = new GoodsListReqBean();
        // Only the page number is sent here; no context is set on this request.
        reqBean.setPageNo(refreshPage);
        reqBean.setPageSize(pageSize);
        reqBean.setTabId(tabId);
        goodsApi.getGoodsList(reqBean).enqueue(new ZeroGoodsRefreshCallback(this));
    }

    public void loadMore(String tabId, int pageSize){
        EventReportor.HomeEvents.addMoreGoods(String.valueOf(tabId));
        GoodsListReqBean reqBean = new GoodsListReqBean();
        reqBean.setPageNo(loadMorePage);
        reqBean.setPageSize(pageSize);
        reqBean.setTabId(tabId);
        // The context saved by the previous successful load-more is sent back unchanged; it starts
        // as an empty string.
        reqBean.setContext(loadMoreContext);
        goodsApi.getGoodsList(reqBean).enqueue(new ZeroGoodsLoadMoreCallback(this));
    }
}
