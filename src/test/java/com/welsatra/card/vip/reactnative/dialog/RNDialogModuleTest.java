package com.welsatra.card.vip.reactnative.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import com.facebook.react.bridge.JSHost;
import com.facebook.react.bridge.ReadableMap;
import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.reactnative.common.CommonRNActivity;
import com.welsatra.card.vip.reactnative.common.CommonRNActivityTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J95: the dialog manager module (BcbuyDialogManager) as a script calls it. */
@RunWith(RobolectricTestRunner.class)
public class RNDialogModuleTest {

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nativeDialogShowsAndClosesRewardVideoAndRuleConfigReply() {
        JSHost js = CommonRNActivityTest.js();
        CommonRNActivity screen = CommonRNActivityTest.open("client://rn_page/?componentName=Home");
        String token = CommonRNActivityTest.rootView(screen.getWindow().getDecorView()).getAppProperties().getString("appContextToken");
        List<String> events = new ArrayList<>();
        js.addListener("onPureNativeDialogShow", args -> events.add("show " + ((ReadableMap) args[0]).getString("dialogToken")));
        js.addListener("onPureNativeDialogDismiss", args -> events.add("dismiss " + ((ReadableMap) args[0]).getString("dialogToken")));

        Map<String, Object> params = new HashMap<>();
        params.put("title", "签到提醒");
        params.put("content", "明天再来领金币");
        Object[][] shown = new Object[1][];
        js.call("BcbuyDialogManager", "showNativeDialog", token, "SignRemind", params, "d1", "home", (com.facebook.react.bridge.Callback) args -> shown[0] = args);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shown[0][0]);
        assertEquals("d1", ((ReadableMap) shown[0][1]).getString("dialogToken"));

        Object[][] closed = new Object[1][];
        js.call("BcbuyDialogManager", "dismissNativeDialog", token, "d1", (com.facebook.react.bridge.Callback) args -> closed[0] = args);
        idle();
        assertFalse(dialog.isShowing());
        assertNotNull(closed[0]);
        assertEquals("[show d1]", events.toString());
        // a dialog that is not open gets the module's own error reply
        js.call("BcbuyDialogManager", "dismissNativeDialog", token, "d1", (com.facebook.react.bridge.Callback) args -> closed[0] = args);
        assertEquals("{\"ErrorMsg\":\"dialogNotFound\"}", closed[0][0]);

        Object[][] reward = new Object[1][];
        js.call("BcbuyDialogManager", "showRewardVideo", java.util.Collections.singletonMap("entrance", "rn_reward"),
                (com.facebook.react.bridge.Callback) args -> reward[0] = args);
        CallResult.idleUntil(() -> reward[0] != null);
        assertTrue(((ReadableMap) reward[0][0]).hasKey("isSuccess"));

        // a first-time user has no last login, which is not today
        UserManager.getInstance().login(Accounts.loginBySms("13900009502"));
        Object[][] rules = new Object[1][];
        js.call("BcbuyDialogManager", "getRuleConfigData", "", (com.facebook.react.bridge.Callback) args -> rules[0] = args);
        assertFalse(((ReadableMap) rules[0][1]).getBoolean("isFirstLogin"));
        Accounts.loginBySms("13900009501"); // a returning user: the next login reports the last one
        UserManager.getInstance().login(Accounts.loginBySms("13900009501"));
        js.call("BcbuyDialogManager", "getRuleConfigData", "", (com.facebook.react.bridge.Callback) args -> rules[0] = args);
        assertEquals("1.0.0", ((ReadableMap) rules[0][1]).getString("appVersion"));
        assertTrue(((ReadableMap) rules[0][1]).getBoolean("isFirstLogin"));
        js.call("BcbuyDialogManager", "getRuleConfigData", "getHomePageLayoutData", (com.facebook.react.bridge.Callback) args -> rules[0] = args);
        assertEquals("client://home_view?tab=shopping_privilege", ((ReadableMap) rules[0][1]).getString("newUserClientUrl"));
        js.call("BcbuyDialogManager", "getRuleConfigData", null, (com.facebook.react.bridge.Callback) args -> rules[0] = args);
        assertEquals("a missing type is answered with no arguments", 0, rules[0].length);
    }
}
