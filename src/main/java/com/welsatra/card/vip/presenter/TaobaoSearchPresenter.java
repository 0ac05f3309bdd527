/*
 * Presenter for TaobaoSearchFragment that sends a goods search with no parameters through MainApi;
 * SearchCallback reports the result back to the fragment.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.TaobaoSearchFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import net.torbeto.ServiceCall;

public class TaobaoSearchPresenter extends ViewWrapper<TaobaoSearchFragment> {

    private MainApi api = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public TaobaoSearchPresenter(@NonNull TaobaoSearchFragment value) {
        super(value);
    }

    public void search() {
        // Each call enqueues a new request with a new callback; this class adds no query to the
        // request.
        api.getGoodsSearch().enqueue(new SearchCallback(this));
    }
}
