/*
 * Checks the shopping-right tab for a signed-in member: what it shows, then where each icon,
 * banner and link takes the user. openTab signs in, builds the main screen, waits for the home tab
 * to be ready, switches to tab position 2 and waits for the first goods to arrive. grid lays out
 * one of the tab's lists, so that its rows exist as child views and row indexes match adapter
 * positions. The tests run in name order because the picture popup is shown once per process, so
 * the display test must run before the click test.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.SearchActivity;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.widget.checkin.ImageAdDialog;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The shopping-right tab (J15) and its clicks (J16), for a member (a non-member's tab 2 opens the new-user benefit page). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the picture popup shows once per process: J15 must come first
public class ShoppingRightFragmentTest {

    static ShoppingRightFragment openTab(String memberPhone) {
        UserManager.getInstance().login(Accounts.loginBySms(memberPhone));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is switched only after the home tab reports ready.
        CallResult.idleUntil(() -> HomeFragmentTest.home(main).isTabReady());
        ShoppingRightFragment tab = MainTabsTest.tapTab(main, 2, ShoppingRightFragment.class);
        // Returns once the first page of goods has arrived, so callers can count items and click
        // rows.
        CallResult.idleUntil(() -> !tab.getGoodsList().isEmpty());
        return tab;
    }

    static RecyclerView grid(ShoppingRightFragment tab, int id) {
        RecyclerView grid = tab.getView().findViewById(id);
        // Width is exactly 480; a height spec of 0 is UNSPECIFIED mode, so the list measures to
        // the full height of its content.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        // Laying out to the measured height creates every row, so getChildAt(i) is the row for
        // adapter position i.
        grid.layout(0, 0, 480, grid.getMeasuredHeight());
        return grid;
    }

    @Test
    public void j15_tabShowsIconsBannersPopupWebPageAndTabGoods() {
        ShoppingRightFragment tab = openTab("13900005001");

        // The counts are those served by the test backend for this tab: four icons, two half-width
        // banners and one full-width banner.
        assertEquals(4, grid(tab, R.id.rvIcon).getAdapter().getItemCount());
        assertEquals(2, grid(tab, R.id.rvHalfPromotion).getAdapter().getItemCount());
        assertEquals(1, grid(tab, R.id.rvPromotion).getAdapter().getItemCount());
        assertEquals(10, tab.getGoodsList().size());

        // The web fragment is added after the tab loads, so the test waits for it before reading
        // its WebView.
        CallResult.idleUntil(() -> tab.getChildFragmentManager().findFragmentById(R.id.fl_web) != null);
        BaseWebViewFragment web = (BaseWebViewFragment) tab.getChildFragmentManager().findFragmentById(R.id.fl_web);
        assertEquals(Backend.get().url() + "/h5/shopping-right.html", Shadows.shadowOf(web.webView).getLastLoadedUrl());

        Dialog popup = null; // the popup with a picture is shown, the one without is skipped
        // The last ImageAdDialog among the shown dialogs is kept; if none was shown, popup stays
        // null and the next line fails.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ImageAdDialog) popup = d;
        assertTrue(popup.isShowing());
    }

    @Test
    public void j16_iconsBannersSearchAndCourseOpenTheirPages() {
        ShoppingRightFragment tab = openTab("13900005002");
        Activity main = tab.getActivity();
        String host = Backend.get().url();
        while (next(main) != null) ; // the member's welcome page, started on first login

        // The first icon starts a web page, whose address travels in the url extra.
        grid(tab, R.id.rvIcon).getChildAt(0).performClick();
        assertEquals(host + "/h5/coupon.html", next(main).getStringExtra("url"));
        grid(tab, R.id.rvIcon).getChildAt(1).performClick(); // an app link: the search page, told the tab it came from
        Intent link = next(main);
        assertEquals("client://search_view/?tab=shop", link.getDataString());
        // Resolving through the package manager shows that the manifest routes this link to
        // SearchActivity.
        assertEquals(SearchActivity.class.getName(), main.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        grid(tab, R.id.rvIcon).getChildAt(3).performClick(); // a JD link, resolved by the server; no JD app: a web page
        // A one-element array holds the captured intent, because the lambda can only assign into
        // an effectively final variable.
        Intent[] jd = new Intent[1];
        CallResult.idleUntil(() -> { // the open dialog stays at least a second
            // Each poll moves the clock on by a second, so the dialog's minimum display time
            // passes and the page can start.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return (jd[0] = next(main)) != null;
        });
        assertEquals("https://pro.m.jd.com/mall/active/shop.html?pid=detail", jd[0].getStringExtra("url"));

        grid(tab, R.id.rvHalfPromotion).getChildAt(0).performClick();
        Intent banner = next(main);
        // The banner passes both its address and its title.
        assertEquals(host + "/h5/sign.html", banner.getStringExtra("url"));
        assertEquals("每日签到", banner.getStringExtra("title"));
        grid(tab, R.id.rvPromotion).getChildAt(0).performClick();
        assertEquals(host + "/h5/help.html", next(main).getStringExtra("url"));

        tab.getView().findViewById(R.id.tv_try_search).performClick();
        // The search hint starts SearchActivity directly, not through a link.
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
        tab.getView().findViewById(R.id.tv_money_saving_course).performClick();
        assertEquals(host + "/h5/money-saving-course.html", next(main).getStringExtra("url"));
    }

    private static Intent next(Activity main) {
        // Each call returns the next started intent not yet read, or null when there is none.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }
}
