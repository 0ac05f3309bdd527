package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.widget.MyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J69, J70: a page binds the user's WeChat account (the WeChat helper's auth code) on the server and unbinds it. */
@RunWith(RobolectricTestRunner.class)
public class WechatBindingTest {

    static String answer(MyWebView web, String cmd, String key) throws Exception {
        return WebFileAndLocationTest.reply(web, WebPageTest.invoke(web, cmd, "{}")).getJSONObject("data").getString(key);
    }

    @Test
    public void pageBindsWechatOnceThenUnbinds() throws Exception {
        UserManager.getInstance().login(Accounts.loginBySms("13900006901"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyWebView web = WebPageTest.webView(WebPageTest.openPage(from, Backend.get().url() + "/h5/wx-bind.html", "绑定微信", "1"));

        // the bind's answer comes back as state "0" (WeChatBindingCallback reports every outcome as a failure state)
        assertEquals("0", answer(web, "bindWechatAccount", "stateCode"));
        String openId = Backend.get().wechatOf("13900006901");
        assertNotNull(openId);
        // a second bind gets the server's own error code
        assertEquals("3001", answer(web, "bindWechatAccount", "stateCode"));
        assertEquals(openId, Backend.get().wechatOf("13900006901"));

        assertEquals("succeed", answer(web, "unbindWechatAccount", "state"));
        assertNull(Backend.get().wechatOf("13900006901"));
        assertEquals("fail", answer(web, "unbindWechatAccount", "state"));
    }
}
