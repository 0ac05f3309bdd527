/*
 * Checks that ServerEnvironment.select takes effect only after the hidden developer switch in
 * settings is on. Once it does, a choice changes both the stored environment key and the base URL
 * that ApiClient builds requests on. The test ends back on LOCAL, and the closing SMS call shows
 * requests reach the backend again.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.SetActivity;
import com.welsatra.card.vip.manager.DeveloperKit;
import com.welsatra.card.vip.manager.ServerEnvironment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.SendSmsReqBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J92: the hidden developer switch and the server environment it lets a developer choose. */
@RunWith(RobolectricTestRunner.class)
public class ServerEnvironmentTest {

    /**
     * await blocks until the enqueued call ends, and a non-null response shows the current base
     * URL reached a server.
     */
    private static CallResult<SendSmsReqBean, RespBean> sendSms() {
        SendSmsReqBean sms = new SendSmsReqBean();
        sms.setPhone("13900009201");
        CallResult<SendSmsReqBean, RespBean> result = new CallResult<>();
        ApiClient.getInstance().createService(UserApi.class).sendSms(sms).enqueue(result);
        return result.await();
    }

    @Test
    public void environmentFollowsTheDeveloperSwitch() {
        Backend.get();
        // With the switch off, select returns false and the environment stays LOCAL.
        assertFalse("off: the choice does not take effect", ServerEnvironment.select(ServerEnvironment.Environment2.TEST));
        assertEquals(ServerEnvironment.Environment2.LOCAL, ServerEnvironment.currentEnv());

        SetActivity set = SettingsTest.openSettings("13900009202").get();
        set.findViewById(R.id.tv_title).performClick(); // the hidden tap turns developer mode on
        assertTrue(ServerEnvironment.select(ServerEnvironment.Environment2.TEST));
        assertEquals(ServerEnvironment.Environment2.TEST, ServerEnvironment.currentEnv());
        assertEquals("test", DeveloperKit.getInstance().getString(ServerEnvironment.KEY_SERVER_ENV, null));
        // The Retrofit base URL follows the choice at once.
        assertEquals("https://testing.backend.example/", ApiClient.getInstance().getDefaultRetrofit().baseUrl().toString());

        assertTrue(ServerEnvironment.select(ServerEnvironment.Environment2.LOCAL)); // back to this machine
        // A response, not a failure, shows that LOCAL points at the backend again.
        assertNotNull(sendSms().response.get());
    }
}
