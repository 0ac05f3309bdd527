/*
 * Requests an SMS code through the app's own UserApi client, reads the issued code back from
 * Backend, then opens the code screen and types first a wrong code and then the right one into
 * PwdEditText. Typing alone triggers the check. The resulting toast and the screen finishing are
 * both waited for with CallResult.idleUntil. Before the second attempt a deep link carrying a
 * channel is reported, and the backend must then hold that channel for the phone.
 */
package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.manager.DeepLinkManager;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.SendSmsReqBean;
import com.welsatra.card.vip.widget.view.PwdEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** J04: the SMS-code screen checks the code with the server; the right one logs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginByCaptchaActivityTest {

    @Test
    public void wrongCodeShowsTheServersMessageAndTheRightCodeLogsIn() {
        String phone = "13900000005";
        SendSmsReqBean sms = new SendSmsReqBean();
        sms.setPhone(phone);
        Backend.get();
        CallResult<SendSmsReqBean, RespBean> sent = new CallResult<>();
        // CallResult serves as the Retrofit callback, and await blocks until the response arrives,
        // so the code exists on the backend before lastSmsCode reads it.
        ApiClient.getInstance().createService(UserApi.class).sendSms(sms).enqueue(sent);
        sent.await();
        String code = Backend.get().lastSmsCode(phone);

        Intent intent = new Intent().putExtra("redirect", true).putExtra("phone", phone);
        LoginByCaptchaActivity activity = Robolectric.buildActivity(LoginByCaptchaActivity.class, intent).setup().get();
        PwdEditText input = activity.findViewById(R.id.et_code);

        // Whichever of two four-digit values differs from the issued code is typed. For example,
        // if the issued code is "0000", "1111" is entered, so the entry is always wrong.
        input.setText(code.equals("0000") ? "1111" : "0000");
        CallResult.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // a link's channel stored before the login goes with it (install_attr)
        DeepLinkManager.getInstance().reportSchemeAttr("client://home_view?tab=home&app_ch=f_link_sms");
        // The wrong digits are cleared first, so the second entry holds only the real code.
        input.clear();
        input.setText(code);
        // Finishing is the sign of a successful login, so the looper is idled until it happens.
        CallResult.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(UserManager.getInstance().isLoggedIn());
        // The app_ch value from the reported link is the channel the backend recorded for this
        // phone at login.
        assertEquals("f_link_sms", Backend.get().channelOf(phone));
    }
}
