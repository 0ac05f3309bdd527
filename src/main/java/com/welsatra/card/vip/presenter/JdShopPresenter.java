package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.JdShopFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.jd.JdShopSearchReqBean;

import net.torbeto.ServiceCall;

/**
 * Runs the JD search of the older per-platform search list (POST bc/v1/jd/search).
 */
public class JdShopPresenter extends ViewWrapper<JdShopFragment> {
    private MainApi goodsApi = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public JdShopPresenter(@NonNull JdShopFragment wrapper) {
        super(wrapper);
    }

    /**
     * The fragment reuses one request object, so the keyword is taken now, at send time.
     */
    public void searchGoods(JdShopSearchReqBean req) {
        goodsApi.searchJdShop(req).enqueue(new JdShopSearchCallback(this, req.getKeyword()));
    }
}
