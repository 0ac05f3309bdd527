package com.welsatra.card.vip.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.LoginByPhoneReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.SendSmsReqBean;
import com.welsatra.card.vip.net.bean.UpdatePropReq;
import com.welsatra.card.vip.net.bean.UpdatePropResp;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J71: the user store, logged in through the SMS code the stand-in server sends. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    private UserInfo loginBySms(String phone) {
        UserApi api = ApiClient.getInstance().createService(UserApi.class);
        SendSmsReqBean sms = new SendSmsReqBean();
        sms.setPhone(phone);
        CallResult<SendSmsReqBean, RespBean> sent = new CallResult<>();
        api.sendSms(sms).enqueue(sent);
        sent.await();
        LoginByPhoneReqBean login = new LoginByPhoneReqBean();
        login.setPhone(phone);
        login.setCode(Backend.get().lastSmsCode(phone));
        CallResult<LoginByPhoneReqBean, RespBean<UserInfo>> result = new CallResult<>();
        api.loginByPhone(login).enqueue(result);
        return result.await().response.get().body().getData();
    }

    @Test
    public void loginThenLogoutChangesTheStoreAndTheTokenPreference() {
        Backend.get();
        Context context = BcBuyApplication.getAppContext();
        UserManager users = UserManager.getInstance();
        UserInfo user = loginBySms("13900000002");

        users.login(user);
        assertTrue(users.isLoggedIn());
        assertEquals(user.getLoginToken(), PreferenceUtils.getString(context, "token", null));
        assertEquals(user.getLoginToken(), users.getToken());

        users.login(null);
        assertFalse(users.isLoggedIn());
        assertNull(PreferenceUtils.getString(context, "token", null));
    }

    @Test
    public void staleDataVersionIsResentWithTheServersVersion() {
        Backend.get();
        UserManager users = UserManager.getInstance();
        users.login(loginBySms("13900000003"));
        UpdatePropReq req = new UpdatePropReq();
        req.setDataVer("0");
        req.setGold(50);
        req.setEvent("click_float_coin_dialog");

        CallResult<UpdatePropReq, RespBean<UpdatePropResp>> result = new CallResult<>();
        users.updateProp(req, result);

        assertEquals(0, result.await().response.get().body().getCode());
        assertEquals(2, result.response.get().body().getData().getDataVer());
        assertEquals(2, users.getUserInfo().getDataVer());
    }
}
