/*
 * Extends GoodsListPresenter with two separate loads: a paged goods list answered by
 * HomeFirstSubCallback, and the home data answered by HomeDataCallback. It uses its own API proxy
 * rather than the inherited one. For non-refresh requests it reads the inherited page field. The
 * two loads share no state in this class.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.fragments.HomeFirstSubFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.ralradex.analytics.event.EventReportor;
import net.torbeto.ServiceCall;

public class HomeFirstSubPresenter extends GoodsListPresenter<HomeFirstSubFragment> {
    private MainApi homeApi = ServiceCall.create(MainApi.class, ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public HomeFirstSubPresenter(@NonNull HomeFirstSubFragment activity) {
        super(activity);
    }

    public void loadHomeGoods(boolean refresh, String tabId, int pageSize){
        EventReportor.HomeEvents.addMoreGoods(String.valueOf(tabId));
        GoodsListReqBean reqBean = new GoodsListReqBean();
        if(refresh) {
            reqBean.setPageNo(1);
        }else {
            // No context is set on this request, unlike loadGoods in the parent.
            reqBean.setPageNo(page);
        }
        reqBean.setPageSize(pageSize);
        reqBean.setTabId(tabId);
        homeApi.getGoodsList(reqBean).enqueue(new HomeFirstSubCallback(this));
    }

    public void loadHomeData(){
        homeApi.getHomeData().enqueue(new HomeDataCallback(this));
    }
}
