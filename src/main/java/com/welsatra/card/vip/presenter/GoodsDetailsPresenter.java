/*
 * Requests goods details for three platforms and routes each reply to its own callback, and each
 * callback reports to the wrapped NewBaseGoodsDetailsActivity. The Pdd and JD loads show no
 * loading indicator, while the Taobao load shows one that its callback dismisses.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.activity.NewBaseGoodsDetailsActivity;
import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.PddDetailReqBean;
import com.welsatra.card.vip.net.bean.TBDetailReqBean;
import com.welsatra.card.vip.net.bean.jd.GoodsReq;
import net.torbeto.ServiceCall;

public class GoodsDetailsPresenter extends ViewWrapper<NewBaseGoodsDetailsActivity> {
    private MainApi api = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);


    public GoodsDetailsPresenter(@NonNull NewBaseGoodsDetailsActivity value) {
        super(value);
    }

    /**
     * The goods id is sent as a long; PddDetailCallback turns a body with null data, or a failure,
     * into showPddDetails(false, null).
     */
    public void loadPddDetail(long goodsId) {
        PddDetailReqBean reqBean = new PddDetailReqBean();
        reqBean.setGoods_id(goodsId);
        api.getPddGoodsDetail(reqBean).enqueue(new PddDetailCallback(this));
    }

    public void loadJdGoods(String url) {
        GoodsReq jdGoodsDetailReqBean = new GoodsReq();
        // The string parameter, named url, is placed unchanged in the sku ids field.
        jdGoodsDetailReqBean.setSkuIds(url);
        api.getJdGoodsDetail(jdGoodsDetailReqBean).enqueue(new JdGoodsCallback(this));
    }

    /**
     * Shows the loading indicator before the request is sent. TaobaoGoodsDetailCallback dismisses it
     * on both success and failure.
     */
    public void loadTaobaoDetail(String item_id, String... activityId) {
        getValue().showLoading();

        TBDetailReqBean reqBean = new TBDetailReqBean();

        reqBean.setItem_id(item_id);

        // Null or empty varargs skip the loop and leave the activity id unset; with several ids,
        // setActivityId is called once for each id, in order.
        if (activityId != null && activityId.length != 0) {
            for (String id : activityId) {
                reqBean.setActivityId(id);
            }
        }
        api.getTaobaoGoodsDetail(reqBean).enqueue(new TaobaoGoodsDetailCallback(this));

    }
}
