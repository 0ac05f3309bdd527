package com.welsatra.card.vip.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.activity.BindTbDialogActivity;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivityTest;
import com.welsatra.card.vip.fragments.IGoodsDetailsFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J84: a link the server resolves opens in the Taobao, JD or Pinduoduo app, a WeChat mini program or the web page. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    /**
     * Runs before each test, so every link the router resolves is resolved with a logged-in user.
     */
    @Before
    public void loginAsMember() {
        UserManager.getInstance().login(Accounts.loginBySms("13900004001"));
    }

    /**
     * Removing a package only deletes it. Installing one also registers a MAIN/LAUNCHER resolve
     * entry named pkg + ".Main", so a lookup of a launch intent for the package finds an activity.
     * For example, "com.tencent.mm" resolves to com.tencent.mm.Main.
     */
    static void install(String pkg, boolean installed) {
        Application app = RuntimeEnvironment.getApplication();
        if (!installed) {
            shadowOf(app.getPackageManager()).deletePackage(pkg);
            return;
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    /** Taps the detail's buy button and returns what it started, once the server has resolved the link. */
    static Intent buy(IGoodsDetailsFragment detail, int button, android.content.Context starter) {
        // The shadow of starter records what that context starts. Callers pass whichever context
        // the router starts from: the application for the first rl_bottom buy, and the fragment's
        // activity elsewhere.
        ShadowContextWrapper started = Shadow.extract(starter);
        detail.getView().findViewById(button).performClick();
        // The link is resolved asynchronously, so the looper is idled until an intent is recorded.
        // Peek leaves that intent queued, so the next line returns the same one.
        CallResult.idleUntil(Duration.ofMillis(50), () -> started.peekNextStartedActivity() != null);
        return started.getNextStartedActivity();
    }

    static IGoodsDetailsFragment open(String goodsId) {
        return (IGoodsDetailsFragment) MultiPlatformGoodsDetailActivityTest.shown(MultiPlatformGoodsDetailActivityTest.open(goodsId));
    }

    @Test
    public void taobaoLinkAsksToBindFirstThenOpensInTaobao() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String link = Backend.get().url() + "/h5/coupon.html?goodsId=900005";
        UrlRouter.getInstance().openUri(page, Uri.parse("client://third_link/?platform=tb&url=" + Uri.encode(link)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With no binding yet, the router starts BindTbDialogActivity for a result in place of the
        // link.
        ShadowActivity.IntentForResult bind = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(BindTbDialogActivity.class.getName(), bind.intent.getComponent().getClassName());
        BindTbDialogActivity dialog = Robolectric.buildActivity(BindTbDialogActivity.class, bind.intent).setup().get();
        dialog.findViewById(R.id.login_tv).performClick();
        // Clicking login_tv starts the binding screen and finishes the dialog. Waiting on
        // isFinishing lets both happen before the drain below.
        CallResult.idleUntil(dialog::isFinishing);
        // Drains every intent recorded on page so far, so the later peek sees only what the router
        // starts after the result.
        while (shadowOf(page).getNextStartedActivity() != null) { } // (the binding screen's start)
        // Delivering the bind request's result, cancelled with null data, resumes the router,
        // which then opens the original link.
        shadowOf(page).receiveResult(bind.intent, Activity.RESULT_CANCELED, null);
        // bound now: the link opens through Baichuan
        CallResult.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent taobao = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, taobao.getAction());
        // The link arrives in the VIEW intent exactly as passed in, with no re-encoding.
        assertEquals(link, taobao.getDataString());

        // a detail's buy: the coupon link the server made for the detail position
        IGoodsDetailsFragment detail = open("900001");
        // The server appends pid=detail to the detail's coupon link. linearBottom is the buy
        // button in this layout.
        assertEquals(Backend.get().url() + "/h5/coupon.html?goodsId=900001&pid=detail",
                buy(detail, R.id.linearBottom, detail.getActivity()).getDataString());
    }

    @Test
    public void jdAndPddLinksOpenInTheirAppWeChatOrTheWebPage() {
        // With this package installed, the buy becomes a VIEW intent that carries the server's
        // coupon link.
        install("com.jingdong.app.mall", true); // JD through Kepler
        IGoodsDetailsFragment jd = open("900002");
        Intent kepler = buy(jd, R.id.linearBottom, jd.getActivity());
        assertEquals(Intent.ACTION_VIEW, kepler.getAction());
        assertEquals(Backend.get().url() + "/h5/coupon.html?goodsId=900002&pid=detail", kepler.getDataString());

        // PDD (the new-user zero-buy goods): the Pinduoduo app through Jinbao, else the WeChat mini program, else the web page
        Application app = RuntimeEnvironment.getApplication();
        install("com.xunmeng.pinduoduo", true);
        IGoodsDetailsFragment pdd = open("900105");
        // This goods uses rl_bottom as its buy button, and its first start is recorded on the
        // application rather than on the fragment's activity.
        Intent jinbao = buy(pdd, R.id.rl_bottom, app);
        assertEquals("pinduoduo://com.xunmeng.pinduoduo/h5/coupon.html?goodsId=900105&pid=detail", jinbao.getDataString());
        // while the server resolved it, the open-platform dialog named the platform
        assertEquals("正在前往拼多多", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_platform_text)).getText().toString());
        // Each removal moves the next buy down one fallback. Without the app, the mini program
        // intent goes to the WeChat package with userName and path extras. Without WeChat too,
        // BaseWebViewActivity receives the full url.
        install("com.xunmeng.pinduoduo", false);
        install("com.tencent.mm", true);
        Intent weChat = buy(pdd, R.id.rl_bottom, pdd.getActivity());
        assertEquals("com.tencent.mm", weChat.getPackage());
        assertEquals("gh_pdd0000stand", weChat.getStringExtra("userName"));
        // The path extra is the coupon link's path and query, with no host and no leading slash.
        assertEquals("h5/coupon.html?goodsId=900105&pid=detail", weChat.getStringExtra("path"));
        install("com.tencent.mm", false);
        Intent web = buy(pdd, R.id.rl_bottom, pdd.getActivity());
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Backend.get().url() + "/h5/coupon.html?goodsId=900105&pid=detail", web.getStringExtra("url"));

        // a link the server cannot resolve opens nothing and says so
        UrlRouter.getInstance().openUri(pdd.getActivity(), Uri.parse("client://third_link/?platform=jd&url=not-a-link"));
        CallResult.idleUntil(Duration.ofMillis(50), () -> ShadowToast.getLatestToast() != null);
        assertEquals(pdd.getString(R.string.load_product_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(pdd.getActivity()).getNextStartedActivity());
    }
}
