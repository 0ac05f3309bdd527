/*
 * Requests recommended goods for a product detail screen through a keyword search, and lets
 * PddDetailsCallback remove the product itself from the results.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.PddDetailsFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.PddShopSearchReqBean;

import net.torbeto.ServiceCall;

public class PddDetailsPresenter  extends ViewWrapper<PddDetailsFragment> {
    private MainApi goodsApi = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public PddDetailsPresenter(@NonNull PddDetailsFragment wrapper) {
        super(wrapper);
    }

    public void loadRecommended(long goodsId, String keyword) {
        String keywords = keyword;
        // A keyword over 18 characters is cut to its first 12, so a 20-character keyword is sent
        // as 12 characters.
        if (keywords.length() > 18) {
            keywords = keywords.substring(0, 12);
        }
        PddShopSearchReqBean req = new PddShopSearchReqBean();
        req.setKeyword(keywords);
        req.setPage(1);
        // Asks for page 1 with 11 items. If 11 come back and one is the product itself, 10 remain
        // to show.
        req.setPage_size(11);
        goodsApi.searchPddGoods(req).enqueue(new PddDetailsCallback(this, goodsId));
    }
}
