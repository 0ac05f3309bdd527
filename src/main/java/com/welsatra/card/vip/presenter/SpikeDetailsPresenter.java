/*
 * Sends three requests for TaobaoSpikeDetailsFragment: recommended goods for one platform goods
 * id, a seckill request, and a query for a seckill result. Each request has its own callback,
 * SpikeRecommendCallback, SpikeCallback or SeckillCallback, and that callback reports back to the
 * fragment.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.TaobaoSpikeDetailsFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.QuerySeckillReqBean;
import com.welsatra.card.vip.net.bean.SpikeReqBean;
import com.welsatra.card.vip.net.bean.TbRecommendedReq;
import net.torbeto.ServiceCall;

public class SpikeDetailsPresenter extends ViewWrapper<TaobaoSpikeDetailsFragment> {

    private MainApi api = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public SpikeDetailsPresenter(@NonNull TaobaoSpikeDetailsFragment value) {
        super(value);
    }

    public void loadRecommended(long platformGoosdId) {
        TbRecommendedReq reqBean = new TbRecommendedReq();

        // The numeric id goes out as its decimal string, e.g. 123 becomes "123"; only the first
        // page of 10 is asked for.
        reqBean.setPlatformGoodsId(String.valueOf(platformGoosdId));
        reqBean.setPageNo(1);
        reqBean.setPageSize(10);

        api.getTbRecommendGoods(reqBean).enqueue(new SpikeRecommendCallback(this));
    }

    public void loadSpike(String goods_id, String activity_id) {
        SpikeReqBean req = new SpikeReqBean();
        // The goods_id argument is the value placed in the request's user id field.
        req.setUserId(goods_id);
        // A null activity_id leaves the field unset on the request.
        if (activity_id != null) {
            req.setActivityId(activity_id);
        }
        api.seckill(req).enqueue(new SpikeCallback(this));
    }

    public void loadSeckill(String sec_kill_no, String activity_id, String query_count) {
        QuerySeckillReqBean reqBean = new QuerySeckillReqBean();

        reqBean.setActivityId(activity_id);
        reqBean.setQueryCount(query_count);
        reqBean.setSecKillNo(sec_kill_no);

        // The three values go to querySeckillResult as separate arguments in the order activity
        // id, seckill number, count, which differs from this method's parameter order.
        api.querySeckillResult(activity_id, sec_kill_no, query_count).enqueue(new SeckillCallback(this));
    }
}
