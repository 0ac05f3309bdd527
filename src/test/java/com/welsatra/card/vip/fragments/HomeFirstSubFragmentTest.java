/*
 * Checks the header of the first Home sub-tab for a user started through
 * HomeFragmentTest.startHome. Two banner pages, an entry icon, an activity row, the free-buy
 * holder and the first goods in the grid each start the expected activity. A browser activity is
 * registered first so that http links resolve to an activity. Each tap is followed by popping the
 * next started Intent, so the taps must come in the same order as the assertions.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BindTbDialogActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/** J13 (and issue 4's home banner): the first Home tab's header from the home layout, shown and tapped. */
@RunWith(RobolectricTestRunner.class)
public class HomeFirstSubFragmentTest {

    /**
     * The width is fixed at 480 and the height is left unspecified, so the view measures to its
     * full content height and is laid out at that height. That gives its lists real child views.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    @Test
    public void bannerEntryIconsActivitiesAndFreeBuyGoodsShowAndOpenTheirPages() {
        ActivityController<MainActivity> main = HomeFragmentTest.startHome("13900000105");
        MainActivity activity = main.get();
        // the device's browser, for the http links the header opens through UrlRouter
        ShadowPackageManager pm = Shadows.shadowOf(activity.getPackageManager());
        // Registers an activity with a VIEW filter for the http scheme in the DEFAULT category, so
        // that an implicit http Intent from the header has a target to resolve to.
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        pm.addActivityIfNotPresent(browser);
        IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
        http.addCategory(Intent.CATEGORY_DEFAULT);
        http.addDataScheme("http");
        pm.addIntentFilterForActivity(browser, http);
        // The backend's base URL is the prefix of every page URL expected below.
        String host = Backend.get().url();

        // The first child fragment of HomeFragment is taken to be the first sub-tab.
        HomeFirstSubFragment first = (HomeFirstSubFragment) HomeFragmentTest.home(activity).getChildFragmentManager().getFragments().get(0);
        // The banner's parent is used as the header, and the other header widgets are looked up
        // from it.
        View header = (View) first.mainBanner.getParent();
        RecyclerView goodsGrid = header.findViewById(R.id.entry_list);
        // The grid's adapter is set only once its goods arrive, so laying out before that would
        // leave the grid with no children.
        CallResult.idleUntil(() -> goodsGrid.getAdapter() != null);
        layout(header);

        // Collects every ImageView under the banner, in depth-first order; the header is expected
        // to have two pages.
        List<ImageView> pages = HomeFragmentTest.find(first.mainBanner, ImageView.class, new ArrayList<>());
        assertEquals(2, pages.size());
        // Waits until Glide has set the second page's image, and then expects the first page to be
        // loaded as well.
        CallResult.idleUntil(() -> pages.get(1).getDrawable() instanceof GlideBitmapDrawable);
        assertTrue(pages.get(0).getDrawable() instanceof GlideBitmapDrawable);
        pages.get(1).performClick();
        Intent banner = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(host + "/h5/vip-center.html", banner.getStringExtra("url"));
        assertEquals("会员中心", banner.getStringExtra("title"));
        pages.get(0).performClick(); // a type-11 banner routes its client link
        banner = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("client://search_view/?keyword=%E8%80%B3%E6%9C%BA", banner.getDataString());

        // The icon list is the entry pager's first child, and it is laid out on its own before
        // getChildAt is used on it.
        RecyclerView icons = (RecyclerView) ((ViewPager) header.findViewById(R.id.entry_pager)).getChildAt(0);
        layout(icons);
        icons.getChildAt(1).performClick();
        assertEquals(host + "/h5/help.html", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // The activity row and the free-buy holder are checked by the Intent's data string, while
        // the banner and icon taps are checked by the url extra.
        first.activityList.getChildAt(1).performClick();
        assertEquals(host + "/h5/sign.html", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());

        header.findViewById(R.id.custom_first_holder).performClick();
        assertEquals(host + "/h5/zero-buy-help.html", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(10, goodsGrid.getAdapter().getItemCount());
        goodsGrid.getChildAt(0).performClick();
        // Tapping a goods starts its activity only after asynchronous work, so the test waits
        // until an Intent is pending; for this user it is BindTbDialogActivity.
        CallResult.idleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BindTbDialogActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
