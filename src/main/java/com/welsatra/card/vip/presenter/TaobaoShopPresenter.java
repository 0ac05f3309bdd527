package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.TaobaoShopFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.TaobaoShopSearchReqBean;

import net.torbeto.ServiceCall;

/**
 * Runs the Taobao search of the older per-platform search list
 * (POST bc/page/bcsp/v1/goods/search).
 */
public class TaobaoShopPresenter extends ViewWrapper<TaobaoShopFragment> {
    private MainApi goodsApi = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public TaobaoShopPresenter(@NonNull TaobaoShopFragment wrapper) {
        super(wrapper);
    }

    /**
     * The fragment reuses one request object, so the keyword is taken now, at send time.
     */
    public void search(TaobaoShopSearchReqBean req) {
        goodsApi.searchTaobaoGoods(req).enqueue(new TaobaoShopSearchCallback(this, req.getSearch()));
    }
}
