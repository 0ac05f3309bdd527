/*
 * Fetches recommended goods for a product detail screen by running a keyword search, and lets
 * JdDetailsCallback remove the product itself from the results.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.JdDetailsFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.jd.JdShopSearchReqBean;

import net.torbeto.ServiceCall;

public class JdDetailsPresenter extends ViewWrapper<JdDetailsFragment> {
    private MainApi goodsApi = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public JdDetailsPresenter(@NonNull JdDetailsFragment wrapper) {
        super(wrapper);
    }

    public void loadRecommended(long skuId, String keyword) {
        String keywords = keyword;
        // A keyword longer than 18 characters is cut to its first 12, so a 19-character keyword
        // becomes 12 characters. A keyword of 18 or fewer characters passes unchanged.
        if (keywords.length() > 18) {
            keywords = keywords.substring(0, 12);
        }
        JdShopSearchReqBean req = new JdShopSearchReqBean();
        req.setKeyword(keywords);
        // Always asks for the first page of 10 results.
        req.setPageIndex(String.valueOf(1));
        req.setPageSize(String.valueOf(10));
        goodsApi.searchJdShop(req).enqueue(new JdDetailsCallback(this, skuId));
    }
}
