package com.welsatra.card.vip.reactnative.module;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.activity.SearchResultDialogActivity;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.reactnative.common.CommonRNActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J96: the script's clipboard guess-goods search from the screen in front. */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTest {

    @Test
    public void clipboardTextFindsItsGoodsOrTellsNoneWasFound() {
        UserManager.getInstance().login(Accounts.loginBySms("13900009601"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] next = new Intent[1];

        CommonRNActivityTest.js().call("AppLifeCycle", "onShowGuessGoodsDialog", "【淘宝】好物 tb1001 复制打开");
        CallResult.idleUntil(() -> {
            Intent i = Shadows.shadowOf(main).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(SearchResultDialogActivity.class.getName())) next[0] = i;
            return next[0] != null;
        });
        assertEquals(SearchResultDialogActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("tb1001", ((MultiPlatformGoods) next[0].getParcelableExtra("goods")).getPlatformGoodsId());
    }
}
