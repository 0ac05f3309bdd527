/*
 * Loads pages of order records for the order list and keeps the next page number in pageNo, which
 * OrderPageCallback advances.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.MyOrderFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.OrderReqBean;
import com.welsatra.card.vip.ordering.SortCode;

import net.torbeto.ServiceCall;

public class MyOrderPresenter extends ViewWrapper<MyOrderFragment> {
    /**
     * The next page to request. It is package-visible so that OrderPageCallback can increment it
     * after each response.
     */
    int pageNo = 1;
    private MainApi orderApi = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public MyOrderPresenter(@NonNull MyOrderFragment wrapper) {
        super(wrapper);
    }

    public void loadOrders(boolean isRefresh, String orderType, SortCode code) {
        // A refresh restarts at page 1, and the first response then moves pageNo to 2 for the next
        // load.
        if(isRefresh) {
            pageNo = 1;
        }
        OrderReqBean req = new OrderReqBean();
        req.setOrderType(orderType);
        req.setBcbuyStatus(code.getCode());
        req.setPageNo("" + pageNo);
        orderApi.listCpsOrders(req).enqueue(new OrderPageCallback(this, isRefresh));
    }
}
