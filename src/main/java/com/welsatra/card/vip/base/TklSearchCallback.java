/*
 * Handles the reply to the clipboard search started by BaseActivity. Goods in the response body
 * open SearchResultDialogActivity, while a null data field or a failed call passes the searched
 * clipboard text to SearchNoResultDialogActivity.showIfNoResult.
 */
package com.welsatra.card.vip.base;

import com.welsatra.card.vip.activity.SearchNoResultDialogActivity;
import com.welsatra.card.vip.activity.SearchResultDialogActivity;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.TklSearchReqBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

class TklSearchCallback implements ResultCallback<TklSearchReqBean, RespBean<MultiPlatformGoods>> {
    final BaseActivity activity;
    final String keyword;

    TklSearchCallback(BaseActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(RetryableCall<TklSearchReqBean, RespBean<MultiPlatformGoods>> call, Response<RespBean<MultiPlatformGoods>> response) {
        // A null data field counts as no match; the keyword passed on is the exact text that was
        // searched.
        MultiPlatformGoods goods = response.body().getData();
        if (goods == null) {
            SearchNoResultDialogActivity.showIfNoResult(activity, keyword);
            return;
        }
        SearchResultDialogActivity.start(activity, goods);
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoods>> call, Throwable t) {
        // A network or conversion failure is handled the same way as an empty result.
        SearchNoResultDialogActivity.showIfNoResult(activity, keyword);
    }
}
