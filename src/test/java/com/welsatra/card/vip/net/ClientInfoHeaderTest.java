package com.welsatra.card.vip.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.Base64;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.manager.LocalConfig;
import com.welsatra.card.vip.manager.UpdateHelper;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.SendSmsReqBean;
import com.welsatra.card.vip.net.bean.UserInfo;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J89: the X-CI client-info header, built from the packaged config, on the API calls. */
@RunWith(RobolectricTestRunner.class)
public class ClientInfoHeaderTest {

    private static JSONObject clientInfo(String path) throws Exception {
        String header = Backend.get().lastHeader(path, "X-CI");
        assertNotNull(path + " carries X-CI", header);
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(LocalConfig.getAKey().getBytes("utf-8"), "AES"));
        return new JSONObject(new String(aes.doFinal(Base64.decode(header, Base64.NO_WRAP)), "utf-8"));
    }

    @Test
    public void everyCallCarriesTheClientInfoAndItFollowsTheSignedInUser() throws Exception {
        UserInfo user = Accounts.loginBySms("13900008901");
        JSONObject before = clientInfo("bc/v2/user/login");
        assertEquals(before.toString(), clientInfo("bc/v1/sms/send").toString());
        assertEquals(LocalConfig.getDistributor(), before.getJSONObject("app_info").getString("ch"));
        assertEquals("1.0.0", before.getJSONObject("app_info").getString("pvn"));
        assertEquals(UpdateHelper.getPuid(BcBuyApplication.getInstance()), before.getJSONObject("device_identify").getString("puid"));
        assertEquals("", before.getJSONObject("device_identify").getString("oaid")); // the OAID client has none

        UserManager.getInstance().login(user);
        SendSmsReqBean sms = new SendSmsReqBean();
        sms.setPhone("13900008901");
        CallResult<SendSmsReqBean, RespBean> sent = new CallResult<>();
        ApiClient.getInstance().createService(UserApi.class).sendSms(sms).enqueue(sent);
        sent.await();
        assertEquals(String.valueOf(user.getUid()), clientInfo("bc/v1/sms/send").getJSONObject("user_info").getString("uid"));
    }
}
