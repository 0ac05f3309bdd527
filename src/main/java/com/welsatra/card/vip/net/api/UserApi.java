/*
 * Declares account calls: login by phone or PVS, token refresh, SMS sending, profile and property
 * updates, WeChat and Taobao binding, and achievement queries. Most replies are RespBean; the raw
 * RespBean ones declare no data type, so ApiErrorHandler judges them by code and message alone.
 */
package com.welsatra.card.vip.net.api;

import com.welsatra.card.vip.bean.WeChatBindingParams;
import com.welsatra.card.vip.bean.WeChatBindingResp;
import com.welsatra.card.vip.net.bean.AchievementInfoRespBean;
import com.welsatra.card.vip.net.bean.AchievementResultReq;
import com.welsatra.card.vip.net.bean.AchievementResultResp;
import com.welsatra.card.vip.net.bean.AchievementUpdateReq;
import com.welsatra.card.vip.net.bean.BindTaobaoReqBean;
import com.welsatra.card.vip.net.bean.LoginAttrReqBean;
import com.welsatra.card.vip.net.bean.LoginByPVSReqBean;
import com.welsatra.card.vip.net.bean.LoginByPhoneReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.SendSmsReqBean;
import com.welsatra.card.vip.net.bean.BaseReqBean;
import com.welsatra.card.vip.net.bean.UpdatePropReq;
import com.welsatra.card.vip.net.bean.UpdatePropResp;
import com.welsatra.card.vip.net.bean.UserInfo;

import net.torbeto.ServiceCall;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * Same path and types as MainApi.getAchievementInfo.
     */
    @GET("bc/v1/user/getAchievementInfo")
    ServiceCall<Object, RespBean<AchievementInfoRespBean>> getAchievementInfo();

    @POST("bc/v1/user/wx/bind")
    ServiceCall<WeChatBindingParams, RespBean<WeChatBindingResp>> bindWeChat(@Body WeChatBindingParams params);

    /**
     * Uses the bc/engine prefix, unlike the bc/v1 and bc/v2 prefixes elsewhere here.
     */
    @POST("bc/engine/userAchievement/getAchievementResult")
    ServiceCall<AchievementResultReq, RespBean<AchievementResultResp>> getAchievementResult(@Body AchievementResultReq req);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL: with a base of host/api/ this calls host/bc/v1/userAchievement/complete, while
     * relative paths here become host/api/bc/...
     */
    @POST("/bc/v1/userAchievement/complete")
    ServiceCall<AchievementUpdateReq, RespBean> completeAchievement(@Body AchievementUpdateReq req);

    @POST("bc/v1/User/bindingTaobao")
    ServiceCall<BindTaobaoReqBean, RespBean> bindTaobao(@Body BindTaobaoReqBean req);

    /**
     * refreshToken, loginByPvs and loginByPhone all return RespBean<UserInfo>.
     */
    @POST("bc/v2/user/refreshToken")
    ServiceCall<LoginAttrReqBean, RespBean<UserInfo>> refreshToken(@Body  LoginAttrReqBean pvsReqBean);

    @POST("bc/v2/user/loginByPVS")
    ServiceCall<LoginByPVSReqBean, RespBean<UserInfo>> loginByPvs(@Body LoginByPVSReqBean req);

    @POST("bc/v2/user/login")
    ServiceCall<LoginByPhoneReqBean, RespBean<UserInfo>> loginByPhone(@Body LoginByPhoneReqBean loginByPhoneReqBean);

    /**
     * Raw RespBean, so success is judged only by its code.
     */
    @POST("bc/v1/sms/send")
    ServiceCall<SendSmsReqBean, RespBean> sendSms(@Body SendSmsReqBean reqBean);

    @POST("bc/v1/User/unbindTaobao")
    ServiceCall<BaseReqBean,RespBean>unbindTaobao(@Body BaseReqBean tokenBean);

    @POST("bc/v1/user/updateProperty")
    ServiceCall<UpdatePropReq, RespBean<UpdatePropResp>> updateProperty(@Body UpdatePropReq reqBean);

    @POST("bc/v1/user/update")
    ServiceCall<UserInfo.MyInformationBean,RespBean>updateUserInfo(@Body UserInfo.MyInformationBean req);

    @GET("bc/v1/user/info")
    public ServiceCall<Object, RespBean<UserInfo>> getUserInfo();

    @POST("bc/v1/user/wx/unbind")
    ServiceCall<Object, RespBean<WeChatBindingResp>> unbindWeChat();
}
