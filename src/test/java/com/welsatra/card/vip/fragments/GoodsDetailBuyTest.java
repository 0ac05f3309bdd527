/*
 * Checks buying from the goods detail as a member, who is logged in before each test. A JD goods
 * opens the server-resolved coupon link in the web page activity. A Taobao goods first asks the
 * member to bind a Taobao account. A seckill goods polls the grab result until a coupon dialog
 * shows. nextStarted waits for the detail's next Intent by peeking, then takes it. couponDialog
 * finds the showing dialog that has the open-Taobao button.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.activity.BindTbDialogActivity;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivity;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivityTest;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.widget.LoadingDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J29 buy from a detail (member): the coupon link opens by platform; J33 seckill detail. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailBuyTest {

    @Before
    public void loginAsMember() {
        // Each test's detail screens are therefore opened as this same member.
        UserManager.getInstance().login(Accounts.loginBySms("13900004001"));
    }

    static Intent nextStarted(MultiPlatformGoodsDetailActivity detail) {
        // peek leaves the Intent in the queue, so the getNextStartedActivity after the wait still
        // returns it.
        CallResult.idleUntil(Duration.ofMillis(50), () -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void buyOpensTheResolvedCouponLinkByPlatform() {
        // JD: no JD app here, so the promotion link the server resolved opens in the app's web page
        MultiPlatformGoodsDetailActivity jd = MultiPlatformGoodsDetailActivityTest.open("900002");
        Fragment fragment = MultiPlatformGoodsDetailActivityTest.shown(jd);
        View buy = fragment.getView().findViewById(R.id.linearBottom);
        assertEquals(View.VISIBLE, buy.getVisibility());
        buy.performClick();
        Intent web = nextStarted(jd);
        assertNotNull(web);
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The expected url is the running backend's base url plus the coupon path, with goodsId
        // 900002 and pid detail.
        assertEquals(Backend.get().url() + "/h5/coupon.html?goodsId=900002&pid=detail", web.getStringExtra("url"));

        // Taobao: a member without a bound Taobao account is asked to bind it first
        MultiPlatformGoodsDetailActivity tb = MultiPlatformGoodsDetailActivityTest.open("900001");
        MultiPlatformGoodsDetailActivityTest.shown(tb).getView().findViewById(R.id.linearBottom).performClick();
        Intent bind = nextStarted(tb);
        assertNotNull(bind);
        assertEquals(BindTbDialogActivity.class.getName(), bind.getComponent().getClassName());
    }

    @Test
    public void seckillGrabPollsTheResultAndShowsTheCoupon() {
        MultiPlatformGoodsDetailActivity detail = MultiPlatformGoodsDetailActivityTest.open("900101");
        Fragment fragment = MultiPlatformGoodsDetailActivityTest.shown(detail);
        // Goods 900101 opens the seckill layout, so the shown fragment must be a
        // SeckillGoodsDetailFragment.
        assertTrue(fragment instanceof SeckillGoodsDetailFragment);
        TextView bottom = fragment.getView().findViewById(R.id.tv_bottom_left);
        assertEquals("立即购买", bottom.getText().toString());

        fragment.getView().findViewById(R.id.rl_bottom).performClick();
        // the server answers "pending" (14007) first; the app asks again a second later
        CallResult.idleUntil(Duration.ofMillis(50), () -> couponDialog() != null);
        assertNotNull(couponDialog());
        assertEquals("马上领券", bottom.getText().toString());
        // Every dialog shown during the test is checked, so a loading dialog left open by either
        // request fails the test.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("the loading dialog is gone", shown instanceof LoadingDialog && shown.isShowing());
        }
    }

    static Dialog couponDialog() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // A dialog is matched by its open-Taobao button rather than by its class, and only
            // while it is showing.
            if (shown.isShowing() && shown.findViewById(R.id.tv_open_taobao) != null) return shown;
        }
        return null;
    }
}
