/*
 * Reads sign status with a per-call x-access-token header; the reply is SignStatusResp, not
 * wrapped in RespBean.
 */
package com.welsatra.card.vip.net.api;

import com.welsatra.card.vip.net.bean.SignStatusResp;

import net.torbeto.ServiceCall;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface SignApi {

    @GET("api/sign/status")
    ServiceCall<Object, SignStatusResp> getSignStatus(@Header("x-access-token") String token);
}
