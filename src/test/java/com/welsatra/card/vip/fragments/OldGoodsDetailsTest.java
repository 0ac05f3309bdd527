package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.activity.BindTbDialogActivity;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivity;
import com.welsatra.card.vip.activity.NewBaseGoodsDetailsActivity;
import com.welsatra.card.vip.manager.UrlRouter;
import com.welsatra.card.vip.manager.UserManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older platform detail screen (NewBaseGoodsDetailsActivity) and its fragments: J36-J43. */
@RunWith(RobolectricTestRunner.class)
public class OldGoodsDetailsTest {

    @Before
    public void loginAsMember() {
        UserManager.getInstance().login(Accounts.loginBySms("13900004001"));
    }

    /** The detail screen as another screen starts it (JdGoodsClickListener, PddItemClickListener: startDetails). */
    static NewBaseGoodsDetailsActivity open(String platform, String id) {
        Backend.get();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewBaseGoodsDetailsActivity.startDetails(from, id, platform);
        return Robolectric.buildActivity(NewBaseGoodsDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** A web page calls openGoodsDetail through the JS bridge. */
    static NewBaseGoodsDetailsActivity fromPage(String platform, String id) throws InterruptedException {
        BaseWebViewActivity page = WebPageTest.homePage();
        WebPageTest.invoke(WebPageTest.webView(page), "openGoodsDetail", "{\"platform\":\"" + platform + "\",\"id\":\"" + id + "\"}");
        CallResult.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(NewBaseGoodsDetailsActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    static Fragment shown(NewBaseGoodsDetailsActivity detail) {
        CallResult.idleUntil(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        Fragment fragment = detail.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fragment);
        return fragment;
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The recommended / similar goods list once the server's page is in it. */
    static RecyclerView recommended(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        CallResult.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertTrue(list.getChildCount() > 0);
        return list;
    }

    /** The next screen the detail starts, moving the clock on for the buy flows' 1 s delay. */
    static Intent next(Activity detail) {
        CallResult.idleUntil(Duration.ofMillis(100), () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    static void installed(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void bindTaobao() {
        UserManager.getInstance().getUserInfo().setTbUid("000100");
    }

    /** J36: a page's openGoodsDetail and the goods_detail_view link open each platform's detail; an invalid id, the invalid dialog. */
    @Test
    public void pageAndLinkOpenEachPlatformAndInvalidGoodsAsks() throws Exception {
        Fragment jd = shown(fromPage("jd", "900006"));
        assertTrue(jd instanceof JdDetailsFragment);
        assertEquals("京东 机械键盘 青轴", text(jd, R.id.title_tv));
        Fragment tb = shown(fromPage("tb", "900001"));
        assertTrue(tb instanceof TaobaoDetailsFragment);
        assertEquals("纯棉短袖T恤男夏季", text(tb, R.id.title_tv));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.getInstance().openUri(from, Uri.parse("client://goods_detail_view/?platform=pdd&id=900003"));
        Intent link = shadowOf(from).getNextStartedActivity();
        boolean handled = false;
        for (android.content.pm.ResolveInfo info : from.getPackageManager().queryIntentActivities(link, 0)) {
            handled |= NewBaseGoodsDetailsActivity.class.getName().equals(info.activityInfo.name);
        }
        assertTrue(handled);
        Fragment pdd = shown(Robolectric.buildActivity(NewBaseGoodsDetailsActivity.class, link).setup().get());
        assertTrue(pdd instanceof PddDetailsFragment);
        assertEquals("拼多多 抽纸 24包整箱", text(pdd, R.id.title_tv));

        NewBaseGoodsDetailsActivity gone = fromPage("tb", "999999");
        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(gone.isFinishing());
        assertTrue(shadowOf(gone).getResultIntent().getBooleanExtra("isInvValidShop", false));
    }

    /** J37: layout 1 shows the Taobao recommendations (one opens its own detail); buy asks for the binding, then opens the coupon link. */
    @Test
    public void taobaoDetailRecommendsAndBuys() {
        NewBaseGoodsDetailsActivity detail = open("tb", "900001");
        Fragment fragment = shown(detail);
        RecyclerView list = recommended(fragment, R.id.recyclerView_recommended);
        assertEquals("天猫 保温杯 500ml", ((TextView) list.getChildAt(1).findViewById(R.id.tv_goods_name)).getText().toString());
        list.getChildAt(1).performClick();
        Intent goods = next(detail);
        assertEquals(MultiPlatformGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("900004", goods.getStringExtra("goodsId"));

        fragment.getView().findViewById(R.id.linear_bottom).performClick();
        assertEquals(BindTbDialogActivity.class.getName(), next(detail).getComponent().getClassName());
        bindTaobao();
        fragment.getView().findViewById(R.id.linear_bottom).performClick();
        assertEquals(Backend.get().url() + "/h5/coupon.html?goodsId=900001", next(detail).getDataString());
    }
}
