package com.welsatra.card.vip.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.ClientLinksTest;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivity;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivityTest;
import com.welsatra.card.vip.activity.SplashActivity;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.UserInfo;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J81 push setup at start and login; J82 an opened notification goes to its action URL. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void startKeepsTheRegistrationIdAndLoginSetsTheUsersTagsAndAlias() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JPushInterface.getRegistrationID(app), PushManager.getStoredRegistrationId(app));
        assertEquals(R.drawable.icon_launcher, JPushStandIn.notificationBuilder().statusBarDrawable);

        UserInfo user = Accounts.loginBySms("13900008101");
        UserManager.getInstance().login(user);
        assertEquals(Collections.singleton("new_user"), JPushStandIn.tags());
        assertEquals(user.getJpushAlias(), JPushStandIn.alias());
    }

    /** Taps a notification JPush shows, naming CustomPushActivity, and returns what that screen started. */
    private static Intent tap(String msgId, byte romType, JSONObject extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JPushStandIn.openNotification(app, CustomPushActivity.class.getName(), msgId, romType, "标题", "内容", extras);
        CustomPushActivity push = Robolectric.buildActivity(CustomPushActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        assertTrue(push.isFinishing());
        assertEquals(msgId, JPushStandIn.openedReports().get(JPushStandIn.openedReports().size() - 1));
        return shadowOf(push).getNextStartedActivity();
    }

    @Test
    public void openedNotificationOpensItsActionUrlUnlessTheAppIsOlderThanItsMinimum() throws Exception {
        Intent link = tap("m1", (byte) 0, new JSONObject()
                .put("actionUrl", "client://goods_detail_view/?goodsId=900001").put("minAppVersion", "1.0.0"));
        assertEquals("push", link.getStringExtra("from"));
        MultiPlatformGoodsDetailActivity detail = ClientLinksTest.open(link, MultiPlatformGoodsDetailActivity.class);
        assertTrue(MultiPlatformGoodsDetailActivityTest.shown(detail) != null);

        // Huawei channel (extras in JMessageExtra); the app (1.0.0) is below 1.2: the app is only launched
        Intent launch = tap("m2", (byte) 2, new JSONObject()
                .put("actionUrl", "client://goods_detail_view/?goodsId=900001").put("minAppVersion", "1.2"));
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    }
}
