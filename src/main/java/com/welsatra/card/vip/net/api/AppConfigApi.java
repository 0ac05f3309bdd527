/*
 * Declares app configuration calls: a package update check, online parameters and web resource
 * cache updates. Paths are relative to the Retrofit base URL, and each reply is wrapped in
 * RespBean, so when built through ApiClient.createService a nonzero code reaches callers as an
 * ApiException.
 */
package com.welsatra.card.vip.net.api;

import com.welsatra.card.vip.bean.PkgUpdateBean;
import com.welsatra.card.vip.net.bean.OnlineParamsReqBean;
import com.welsatra.card.vip.net.bean.OnlineParamsRespBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.WebCacheUpdateReqBean;
import com.welsatra.card.vip.net.bean.WebCacheUpdateResp;

import net.torbeto.ServiceCall;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AppConfigApi {

    @GET("pkgUpdate")
    ServiceCall<Object, RespBean<PkgUpdateBean>> getPkgUpdate();

    @POST("onlineParams")
    ServiceCall<Object, RespBean<OnlineParamsRespBean>>
    getOnlineParams(@Body OnlineParamsReqBean onlineParamsBean);

    @POST("getWebResourceV2")
    ServiceCall<Object, RespBean<WebCacheUpdateResp>>
    getWebResource(@Body WebCacheUpdateReqBean webCacheUpdateBean);

}
