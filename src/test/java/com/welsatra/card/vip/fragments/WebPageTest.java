/*
 * Checks the full-screen web page and the JavaScript bridge its pages call. openPage and homePage
 * start BaseWebViewActivity from another activity, build it from the recorded intent and drain the
 * main looper, and webView finds the page's MyWebView. Bridge calls go through invoke, which calls
 * the registered bridge object on a separate thread as page script would. call then waits until
 * the WebView evaluates a reply script holding the call's trace id, and data checks that reply's
 * code is 0 and returns its data object. Other tests here drive the page's WebViewClient with
 * hand-built requests.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.activity.NewBaseGoodsDetailsActivity;
import com.welsatra.card.vip.activity.SearchActivity;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.dialogs.JsBridge;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.widget.MyWebView;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The full-screen web page (J44) and the JS bridge its pages call (J48, J50, J52). */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    static MyWebView webView(BaseWebViewActivity page) {
        // Returns the first MyWebView found under the window's decor view; the page is expected to
        // have one.
        return HomeFragmentTest.find(page.getWindow().getDecorView(), MyWebView.class, new ArrayList<>()).get(0);
    }

    /** J44: the main screen's benefit page opens full screen on the pooled WebView with the app headers. */
    @Test
    public void benefitPageOpensFullScreen() {
        UserManager.getInstance().login(Accounts.loginBySms("13900000701"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The home-screen test's helper returns the intent the main screen started for its benefit
        // page.
        Intent intent = HomeFragmentTest.benefitPage(main.get());
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        MyWebView web = webView(page);
        assertEquals(intent.getStringExtra("url"), Shadows.shadowOf(web).getLastLoadedUrl());
        // Loads carry a package-name header with the app's package.
        assertEquals("com.welsatra.card.vip", Shadows.shadowOf(web).getLastAdditionalHttpHeaders().get("bcbuy-pn"));
        // This page opens with its title bar hidden.
        assertEquals(View.GONE, page.findViewById(R.id.llTitle).getVisibility());

        // A page with title and back button (as openFullScence opens it): back goes back in the page first.
        page = openPage(main.get(), "http://localhost/a.html", "活动", "1");
        web = webView(page);
        assertEquals("活动", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // Two history entries leave the WebView able to go back once.
        Shadows.shadowOf(web).pushEntryToHistory("http://localhost/a.html");
        Shadows.shadowOf(web).pushEntryToHistory("http://localhost/b.html");
        page.findViewById(R.id.tvLeft).performClick();
        // The first back press goes back in the page rather than closing the screen.
        assertEquals(1, Shadows.shadowOf(web).getGoBackInvocations());
        assertTrue(!page.isFinishing());
        page.findViewById(R.id.tvLeft).performClick();
        // The second press closes the screen; the check relies on this, although the shadow's
        // goBack pops nothing from the pushed history.
        assertTrue(page.isFinishing());

        // sfKey: a test address saved under the key replaces the page's own (My tab's withdraw page).
        main.get().getSharedPreferences("test_url", 0).edit().putString("TEST_WITHDRAW_URL", "http://localhost/w.html").commit();
        BaseWebViewActivity.startWithSfKey(main.get(), AppConstants.Urls.WITHDRAW_URL, "TEST_WITHDRAW_URL");
        page = Robolectric.buildActivity(BaseWebViewActivity.class, Shadows.shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // The page loads the saved test address, not the withdraw address it was started with.
        assertEquals("http://localhost/w.html", Shadows.shadowOf(webView(page)).getLastLoadedUrl());
    }

    static BaseWebViewActivity openPage(android.app.Activity from, String url, String title, String back) {
        // Uses the same entry point that page code uses to open a titled page; the back value is
        // passed through as given.
        BaseWebViewActivity.startWithParams(url, title, back, from);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        // Drains posted work so the first load has been requested when the page is returned.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Calls the bridge as the page's JS does (on a background thread) and returns the reply script. */
    static String call(MyWebView web, String cmd, String param) throws InterruptedException {
        // The trace id returned by invoke is used to pick this call's reply from the evaluated
        // scripts.
        String trace = invoke(web, cmd, param);
        String[] reply = new String[1];
        CallResult.idleUntil(() -> {
            String s = Shadows.shadowOf(web).getLastEvaluatedJavascript();
            // Only a script holding this trace counts, so an earlier call's reply cannot be taken
            // for this one.
            if (s != null && s.contains(trace)) reply[0] = s;
            return reply[0] != null;
        });
        // Fails naming the command when no reply came.
        assertNotNull(cmd + " replied", reply[0]);
        return reply[0];
    }

    static String invoke(MyWebView web, String cmd, String param) throws InterruptedException {
        // The bridge is the object registered on the WebView under the name pages call.
        JsBridge bridge = (JsBridge) Shadows.shadowOf(web).getJavascriptInterface("BlackCowBuyJSReceiver");
        // System.nanoTime gives each call its own trace id.
        String trace = "t" + System.nanoTime();
        Thread js = new Thread(() -> bridge.universialCall(trace, cmd, param, 0));
        js.start();
        // Joining makes sure the bridge call has returned before the caller polls for its reply.
        js.join();
        return trace;
    }

    /** The data part of a universialCallBack("trace",error,{code,data}) reply. */
    static JSONObject data(String reply) throws Exception {
        // The reply's JSON runs from its first opening brace to its last closing brace.
        JSONObject r = new JSONObject(reply.substring(reply.indexOf('{'), reply.lastIndexOf('}') + 1));
        // Code 0 is what a successful reply carries; any other code fails here.
        assertEquals(0, r.getInt("code"));
        return r.getJSONObject("data");
    }

    static BaseWebViewActivity homePage() {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Opens the page at the agreements' home address; no user is signed in by this helper.
        BaseWebViewActivity.startWithUrl(from, AppConstants.AgreementUrls.KAI_TONG_URL);
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** J48: a page reads the signed-in user and the device. */
    @Test
    public void pageReadsUserAndDevice() throws Exception {
        UserInfo user = Accounts.loginBySms("13900000702");
        UserManager.getInstance().login(user);
        MyWebView web = webView(homePage());

        // The user info reply carries the signed-in user's uid, token and phone.
        JSONObject info = data(call(web, "getClientUserInfo", "{}"));
        assertEquals(UserManager.getInstance().getUid(), info.getString("clientUserId"));
        assertEquals(UserManager.getInstance().getToken(), info.getString("clientToken"));
        assertEquals("13900000702", info.getString("phone"));
        JSONObject device = data(call(web, "getDeviceInfo", "{}"));
        assertEquals("android", device.getString("platform"));
        // The device width is read from the display, so only a positive value is required.
        assertTrue(device.getInt("deviceWidth") > 0);
        assertTrue(data(call(web, "getStatusBarHeight", "{}")).has("statusBarHeight"));
        assertTrue(data(call(web, "getOnlineTime", "{}")).has("onlineTime"));
    }

    /** J50: a page opens another full-screen page, an app link and a goods detail. */
    @Test
    public void pageOpensPagesAndDetails() throws Exception {
        BaseWebViewActivity page = homePage();
        MyWebView web = webView(page);

        // The bridge starts a full-screen page, passing on the page's address and title.
        data(call(web, "openFullScence", "{\"url\":\"http://localhost/x.html\",\"title\":\"T\",\"back\":\"1\"}"));
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://localhost/x.html", next.getStringExtra("url"));
        assertEquals("T", next.getStringExtra("title"));

        data(call(web, "appLink", "{\"url\":\"client://search_view\"}"));
        next = Shadows.shadowOf(page).getNextStartedActivity();
        // The app link is checked by resolving it, as the started intent names no component.
        assertEquals(SearchActivity.class.getName(), page.getPackageManager().resolveActivity(next, 0).activityInfo.name);

        data(call(web, "openGoodsDetail", "{\"id\":\"1\",\"platform\":\"jd\"}"));
        next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(NewBaseGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The platform argument reaches the detail screen as its type extra.
        assertEquals("jd", next.getStringExtra("type"));
    }

    /** J50, J52: a command missing its argument gets its error reply, with no data. */
    @Test
    public void commandWithoutArgumentRepliesError() throws Exception {
        MyWebView web = webView(homePage());
        // Both commands need an argument that an empty object lacks.
        for (String cmd : new String[] {"openFullScence", "saveToLocalMemory"}) {
            String reply = call(web, cmd, "{}");
            // An error reply ends with null data and carries no success code.
            assertTrue(reply, reply.endsWith(",null);") && !reply.contains("\"code\":0"));
        }
    }

    /** J52: a page keeps a value in local memory and reads it back. */
    @Test
    public void pageStoresAndReadsLocalMemory() throws Exception {
        MyWebView web = webView(homePage());
        // The value is a JSON object; it is read back whole, not as a string.
        data(call(web, "saveToLocalMemory", "{\"key\":\"lane_i\",\"value\":{\"n\":3}}"));
        assertEquals(3, data(call(web, "getFromLocalMemory", "{\"key\":\"lane_i\"}")).getJSONObject("value").getInt("n"));
    }

    /** J47: a failed start page shows the error view, whose button reloads it; a WeChat pay link opens WeChat. */
    @Test
    public void errorViewReloadsAndPayLinkOpensWechat() {
        BaseWebViewActivity page = homePage();
        MyWebView web = webView(page);
        WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        String start = AppConstants.AgreementUrls.KAI_TONG_URL;

        // A main-frame load error for the start page, with no error object.
        client.onReceivedError(web, request(start), null);
        View reload = page.findViewById(R.id.btnReload);
        assertEquals(View.VISIBLE, reload.getVisibility());
        // The error view replaces the WebView until the page loads again.
        assertEquals(View.GONE, web.getVisibility());
        reload.performClick();
        // Reload requests the start page again.
        assertEquals(start, Shadows.shadowOf(web).getLastLoadedUrl());
        client.onPageFinished(web, start);
        assertEquals(View.VISIBLE, web.getVisibility());
        // After the page finishes loading, the error view's button is no longer in the view tree,
        // not just hidden.
        assertEquals(null, page.findViewById(R.id.btnReload));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package with that name makes the pay link's app present on the device.
        Shadows.shadowOf(page.getPackageManager()).installPackage(wechat);
        String pay = "weixin://wap/pay?prepayid=1";
        // The client handles the pay link itself instead of loading it in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, request(pay)));
        // The started intent carries the pay link unchanged as its data.
        assertEquals(pay, Shadows.shadowOf(page).getNextStartedActivity().getDataString());
        // Without Alipay its pay link tells the user to install it.
        assertTrue(client.shouldOverrideUrlLoading(web, request("alipays://platformapi/startApp?appId=1")));
        // The other pay link's app is not installed, so only a toast is shown.
        assertEquals("您未安装支付宝~ 请安装支付宝并支付，祝您生活愉快", ShadowToast.getTextOfLatestToast());
    }

    /** A page asking to refresh the user info gets its reply, and the expired-login screen opens once. */
    @Test
    public void refreshUserInfoRepliesAndOpensExpiredLoginOnce() throws Exception {
        BaseWebViewActivity page = homePage();
        // The reply still carries success code 0 while the login screen is started.
        data(call(webView(page), "refreshUserInfo", "{}"));
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is told the login has expired.
        assertTrue(next.getBooleanExtra("expired", false));
        // No second login screen was started.
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
    }

    /** J49: a page colours the status bar, goes back in its own history, then closes its screen. */
    @Test
    public void pageControlsItsScreen() throws Exception {
        BaseWebViewActivity page = homePage();
        MyWebView web = webView(page);
        // The colour is passed as separate alpha, red, green and blue values.
        invoke(web, "setStatusBarColor", "{\"a\":255,\"r\":0,\"g\":128,\"b\":255}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // 255, 0, 128 and 255 pack as alpha FF, red 00, green 80 and blue FF, giving 0xFF0080FF.
        assertEquals(0xFF0080FF, page.getWindow().getStatusBarColor());
        Shadows.shadowOf(web).pushEntryToHistory(AppConstants.AgreementUrls.KAI_TONG_URL);
        Shadows.shadowOf(web).pushEntryToHistory("http://localhost/b.html");
        invoke(web, "rollbackWebview", "{}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Rolling back goes back once in the page's history.
        assertEquals(1, Shadows.shadowOf(web).getGoBackInvocations());
        invoke(web, "closeWebview", "{}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Closing the page finishes the screen.
        assertTrue(page.isFinishing());
    }

    static WebResourceRequest request(String url) {
        // A main-frame GET with a gesture and no headers, enough for the client's error and link
        // checks.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }
}
