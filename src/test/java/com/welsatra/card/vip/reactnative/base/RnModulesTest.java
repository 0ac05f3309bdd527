package com.welsatra.card.vip.reactnative.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.base.analytics.AnalyticsSDK;
import com.facebook.react.bridge.JSHost;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.prefs.PreferenceUtils;
import com.welsatra.card.vip.reactnative.common.CommonRNActivity;
import com.welsatra.card.vip.reactnative.common.CommonRNActivityTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J94: the basic modules as a script calls them, and the events they send it. */
@RunWith(RobolectricTestRunner.class)
public class RnModulesTest {

    @Test
    public void modulesAnswerTheScriptAndPageAndSizeEventsReachIt() {
        JSHost js = CommonRNActivityTest.js();
        js.call("LogModule", "customEvent", "rn_banner_click", Collections.singletonMap("position", "top"));
        js.call("LogModule", "customEvent", "rn_open", null);
        List<AnalyticsSDK.Event> events = AnalyticsSDK.events();
        assertEquals("top", events.get(events.size() - 2).params.get("position"));
        assertEquals("rn_open", events.get(events.size() - 1).name);
        assertNull(events.get(events.size() - 1).params);

        UserManager.getInstance().login(Accounts.loginBySms("13900009401"));
        String[] token = new String[1];
        js.call("UserManager", "getToken", new Promise() {
            @Override public void resolve(Object value) { token[0] = (String) value; }
            @Override public void reject(String code, String message) { token[0] = "rejected"; }
        });
        assertEquals(UserManager.getInstance().getToken(), token[0]);

        js.call("RNDevModule", "toggleDevMode");
        assertTrue(PreferenceUtils.getBoolean(BcBuyApplication.getInstance(), "KEY_DEV_MODE", false));

        List<String> states = new ArrayList<>();
        js.addListener("pageStateDidChange", args -> states.add(((ReadableMap) args[0]).getString("state")));
        CommonRNActivity screen = CommonRNActivityTest.open("client://rn_page/?componentName=Mine");
        assertTrue(states.toString(), states.containsAll(java.util.Arrays.asList("onStart", "onResume", "onShow")));

        List<ReadableMap> sizes = new ArrayList<>();
        js.addListener("onSizeChanged", args -> sizes.add((ReadableMap) args[0]));
        View box = js.createView("AutoSizeView", screen);
        box.layout(0, 0, 300, 150);
        assertEquals(1, sizes.size());
        float density = screen.getResources().getDisplayMetrics().density;
        assertEquals(150 / density, ((Number) sizes.get(0).toHashMap().get("height")).doubleValue(), 0.01);
    }
}
