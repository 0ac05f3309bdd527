/*
 * Handles the net earning response for a web fragment. The first bottom tab's id becomes the
 * fragment's extra parameter, and goods for that tab are loaded. The goods list for the given URL
 * is shown, followed by the first top banner. Failures are ignored.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.bean.NetEarningBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.ralradex.base.common.log.Logger;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;

import retrofit2.Call;

class NetEarningCallback implements ResultCallback<Object, RespBean<NetEarningBean>> {

    final BaseWebViewFragment fragment;
    final String url;

    NetEarningCallback(BaseWebViewFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onFailure(Call<RespBean<NetEarningBean>> call, Throwable t) {

    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<NetEarningBean>> call, retrofit2.Response<RespBean<NetEarningBean>> response) {
        // Only element 0 of the bottom tab list and of the top banner list is used, so both lists
        // must be non-empty.
        this.fragment.extraParam = response.body().getData().getBottomTabList().get(0).getTabId();
        Logger.log("getDataFromServer", this.fragment.extraParam);

        this.fragment.loadGoodsByTab(fragment.extraParam);

        this.fragment.showGoodsList(url);

        this.fragment.showBannerImage(response.body().getData().getTopBanner().get(0));
    }
}
