/*
 * Signs a phone number in against the server Backend runs. The code is sent through the app's
 * UserApi, then read back from the server's record for that phone and posted to the login call.
 * Each call waits in turn on its own CallResult, and the result is the UserInfo from the login
 * response body.
 */
package com.welsatra.card.vip;

import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.LoginByPhoneReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.SendSmsReqBean;
import com.welsatra.card.vip.net.bean.UserInfo;

/** Signs a phone in at the stand-in server through the app's UserApi and the SMS code it "sent". */
public final class Accounts {
    private Accounts() {
    }

    public static UserInfo loginBySms(String phone) {
        Backend.get();
        UserApi api = ApiClient.getInstance().createService(UserApi.class);
        SendSmsReqBean sms = new SendSmsReqBean();
        sms.setPhone(phone);
        CallResult<SendSmsReqBean, RespBean> sent = new CallResult<>();
        api.sendSms(sms).enqueue(sent);
        // This wait must finish before lastSmsCode is read, because the server only has a code
        // once the send request has reached it.
        sent.await();
        LoginByPhoneReqBean login = new LoginByPhoneReqBean();
        login.setPhone(phone);
        login.setCode(Backend.get().lastSmsCode(phone));
        CallResult<LoginByPhoneReqBean, RespBean<UserInfo>> result = new CallResult<>();
        api.loginByPhone(login).enqueue(result);
        // await gives up after 10 s. If the call failed or never answered, response.get() is null
        // and this line throws.
        return result.await().response.get().body().getData();
    }
}
