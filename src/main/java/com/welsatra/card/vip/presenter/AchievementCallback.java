/*
 * Receives the result of the achievement-info request started by MainPresenter.loadAchievements
 * and forwards it to the view's onCashDialog. A response sends true with the response data, and a
 * failure sends false with null.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.AchievementInfoRespBean;
import com.welsatra.card.vip.net.bean.RespBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

class AchievementCallback implements ResultCallback<Object, RespBean<AchievementInfoRespBean>> {
    final MainPresenter presenter;

    AchievementCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<AchievementInfoRespBean>> call, Response<RespBean<AchievementInfoRespBean>> response) {
        // The body's data is passed on unchanged, whatever getData returns.
        presenter.getValue().onCashDialog(true, response.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<AchievementInfoRespBean>> call, Throwable throwable) {
        // The throwable is not passed on, so the view gets only the false flag and a null payload.
        presenter.getValue().onCashDialog(false, null);
    }
}
