/*
 * Loads zero-buy tab data and the goods of one popup tab for ZeroBuyInAggregateActivity, each
 * through its own callback.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.activity.ZeroBuyInAggregateActivity;
import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.bean.ZeroBuyBean;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import net.torbeto.ServiceCall;

public class ZeroBuyPresenter extends ViewWrapper<ZeroBuyInAggregateActivity> {

    private MainApi api = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public ZeroBuyPresenter(@NonNull ZeroBuyInAggregateActivity value) {
        super(value);
    }

    public void loadZeroBuy(String id) {
        // The id is passed unchanged to getZeroBuy; ZeroBuyCallback reports the result to
        // onTabDataLoaded.
        api.getZeroBuy(id).enqueue(new ZeroBuyCallback(this));
    }

    public void loadPopupGoods(ZeroBuyBean.PopupTabItem tabData) {
        GoodsListReqBean reqBean = new GoodsListReqBean();
        // The popup goods request always asks for page 1 with 10 items and keeps no page state,
        // unlike FiftyShopPresenter, so a repeat call fetches the same first page.
        reqBean.setPageNo(1);
        reqBean.setPageSize(10);
        reqBean.setTabId(tabData.getTabId());
        api.getGoodsList(reqBean).enqueue(new ZeroBuyGoodsCallback(this));
    }
}
