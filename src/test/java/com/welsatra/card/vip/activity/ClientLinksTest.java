package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.fragments.MyFragment;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.manager.UrlRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J83: each client:// host the code names opens its screen from a VIEW intent; blackcowgo:// is rewritten. */
@RunWith(RobolectricTestRunner.class)
public class ClientLinksTest {

    /** Starts the screen the system picks for a VIEW link (the manifest's intent filters). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent link, Class<T> screen) {
        // The assert fails with both class names when another activity claims the link. If nothing
        // matches at all, picked is null and the next line throws.
        ResolveInfo picked = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(screen.getName(), picked.activityInfo.name);
        // This copy keeps the link's action and data but names the picked class, so Robolectric
        // starts exactly that activity.
        Intent started = new Intent(link).setClassName(picked.activityInfo.packageName, picked.activityInfo.name);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static <T extends Activity> T open(String link, Class<T> screen) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), screen);
    }

    /** The page a web screen loads. */
    public static String pageUrl(BaseWebViewActivity page) {
        // Reads the url argument handed to the page's web fragment, which is the page it loads.
        return page.webFragment.getArguments().getString("url");
    }

    @Test
    public void everyHostOpensItsScreen() {
        Backend.get();
        MainActivity main = open("client://home_view/?tab=mine", MainActivity.class);
        // Idling commits the fragment transaction that the tab=mine parameter triggers before
        // visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        boolean mine = false;
        // The OR over all attached fragments passes if any MyFragment is visible.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine |= f instanceof MyFragment && f.isVisible();
        }
        assertTrue(mine);

        SearchActivity search = open("client://search_view/?tab=pdd&content=%E6%8A%BD%E7%BA%B8", SearchActivity.class);
        // The tab=pdd parameter should select the pager's item at index 2.
        assertEquals(2, ((ViewPager) search.findViewById(R.id.vp_main)).getCurrentItem());
        MultiPlatformGoodsDetailActivity detail = open("client://goods_detail_view/?goodsId=900001", MultiPlatformGoodsDetailActivity.class);
        assertEquals("900001", detail.getIntent().getStringExtra("goodsId"));
        // There is no extra assert here: the check is that open resolves the link to LoginActivity
        // and sets it up without throwing.
        open("client://login_view/", LoginActivity.class);

        BaseWebViewActivity web = open("client://full_desktopwidget_webview?url=http%3A%2F%2Flocalhost%2Fa.html&title=%E6%B4%BB%E5%8A%A8&back=1", BaseWebViewActivity.class);
        // The percent-encoded url and title come out decoded, and back=1 makes the left button
        // visible.
        assertEquals("http://localhost/a.html", pageUrl(web));
        assertEquals("活动", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, web.findViewById(R.id.tvLeft).getVisibility());

        // in the app, the blackcowgo form goes out as client://; third_link goes to DeepLinkRouter (its resolve dialog)
        assertTrue(UrlRouter.getInstance().openUri(web, Uri.parse("blackcowgo://search_view/?tab=jd")));
        assertEquals("client://search_view/?tab=jd", shadowOf(web).getNextStartedActivity().getDataString());
        assertTrue(UrlRouter.getInstance().openUri(web, Uri.parse("blackcowgo://third_link?platform=jd&url=https%3A%2F%2Fitem.jd.com%2F1.html")));
        // The third_link dialog shows asynchronously, so the test idles until one exists.
        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
