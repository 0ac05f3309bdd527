package com.welsatra.card.vip.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.SendSmsReqBean;

import android.content.Intent;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import java.net.ConnectException;

import net.torbeto.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J97: services made by ApiClient against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void setUp() {
        Backend.get();
    }

    private static SendSmsReqBean sms(String phone) {
        SendSmsReqBean req = new SendSmsReqBean();
        req.setPhone(phone);
        return req;
    }

    @Test
    public void replyComesBackOnTheMainThread() {
        CallResult<SendSmsReqBean, RespBean> result = new CallResult<>();
        ApiClient.getInstance().createService(UserApi.class).sendSms(sms("13900000001")).enqueue(result);

        result.await();
        assertNull(result.failure.get());
        assertEquals(0, result.response.get().body().getCode());
        assertSame(Looper.getMainLooper().getThread(), result.thread);
        assertTrue(Backend.get().lastSmsCode("13900000001").matches("\\d{4}"));
    }

    @Test
    public void nonZeroCodeReachesOnFailureAsApiException() {
        CallResult<SendSmsReqBean, RespBean> result = new CallResult<>();
        ApiClient.getInstance().createService(UserApi.class).sendSms(sms("123")).enqueue(result);

        ApiException e = (ApiException) result.await().failure.get();
        assertEquals(1, e.code());
        assertEquals("手机号格式错误", e.getMessage());
    }

    @Test
    public void refusedConnectionIsRetriedThenFails() {
        CallResult<SendSmsReqBean, RespBean> result = new CallResult<>();
        ApiClient.getInstance().createService(UserApi.class, "http://localhost:1/")
                .sendSms(sms("13900000001")).setNetworkRetry(2, null).enqueue(result);

        assertTrue(result.await().failure.get() instanceof ConnectException);
        assertNull(result.response.get());
    }

    @Test
    public void refusedTokenOpensTheExpiredLoginAndDropsTheToken() {
        PreferenceUtils.putString(BcBuyApplication.getAppContext(), "token", "stale");
        final String[] hint = new String[1];
        final boolean[] done = new boolean[1];
        UserManager.getInstance().fetchUserInfo((ok, user, message) -> {
            done[0] = true;
            hint[0] = ok ? "ok" : message;
        });
        long end = System.currentTimeMillis() + 10_000;
        while (!done[0] && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        Intent next = Shadows.shadowOf(BcBuyApplication.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("expired", false));
        assertNull(PreferenceUtils.getString(BcBuyApplication.getAppContext(), "token", null));
        assertTrue(done[0] && !"ok".equals(hint[0]));
    }
}
