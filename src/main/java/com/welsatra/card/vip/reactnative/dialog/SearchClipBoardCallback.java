/*
 * Handles the answer of a clipboard-text search. onResponse and onFailure both end by starting one
 * of two dialog activities through DelegateFragment.startForResult with the same listener, so the
 * caller hears the activity result however the search ended. The searched text is used only to
 * fill the no-result screen.
 */
package com.welsatra.card.vip.reactnative.dialog;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.ralradex.base.common.fragment.DelegateFragment;
import com.welsatra.card.vip.activity.SearchNoResultDialogActivity;
import com.welsatra.card.vip.activity.SearchResultDialogActivity;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.TklSearchReqBean;

import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The guess-goods dialog's clipboard search: the goods found open the result dialog, none (or a
 * failed search) the no-result dialog for the text; the listener hears when that dialog closes.
 */
class SearchClipBoardCallback implements ResultCallback<TklSearchReqBean, RespBean<MultiPlatformGoods>> {
    final RNDialogReactModule module;
    final FragmentActivity activity;
    final DelegateFragment.OnActivityResultListener listener;
    final String content;

    SearchClipBoardCallback(RNDialogReactModule module, FragmentActivity activity,
                            DelegateFragment.OnActivityResultListener listener, String content) {
        this.module = module;
        this.activity = activity;
        this.listener = listener;
        this.content = content;
    }

    @Override
    public void onResponse(RetryableCall<TklSearchReqBean, RespBean<MultiPlatformGoods>> call, Response<RespBean<MultiPlatformGoods>> response) {
        // A missing body, as Retrofit gives for a non-2xx status, and a body with no data both
        // count as no result.
        MultiPlatformGoods goods = response.body() == null ? null : response.body().getData();
        if (goods == null) {
            showNoResult();
            return;
        }
        Intent intent = new Intent(activity, SearchResultDialogActivity.class);
        // The goods travel as an intent extra, so MultiPlatformGoods must be a type that putExtra
        // accepts.
        intent.putExtra("goods", goods);
        DelegateFragment.startForResult(activity, intent, listener);
    }

    /**
     * A network or conversion failure is shown the same way as an empty search, and the Throwable
     * is dropped.
     */
    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoods>> call, Throwable t) {
        showNoResult();
    }

    /**
     * Carries the searched text so the no-result screen can show what was looked for.
     */
    private void showNoResult() {
        Intent intent = new Intent(activity, SearchNoResultDialogActivity.class);
        intent.putExtra("search", content);
        DelegateFragment.startForResult(activity, intent, listener);
    }
}
