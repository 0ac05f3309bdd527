/*
 * Opens the orders screen from the My tab and checks five things on one activity: its first order
 * row, copying the order id, switching platform, the FAQ popup and the help link. The firstRow and
 * findList helpers reach into the ViewPager's current fragment and lay out its RecyclerView by
 * hand. The test polls with them until the orders, which load after server calls, show up. Each
 * section acts on the state the previous one left.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.my.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J66 my orders, opened from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    /** The shown page's first order row once its list has loaded, laid out. */
    private static View firstRow(MyOrderActivity orders) {
        ViewPager pages = orders.findViewById(R.id.vp_main);
        // A one-element array lets the polling lambda pass the found row out, since lambdas
        // capture only effectively final locals.
        View[] row = new View[1];
        // Polls in 50 ms steps of simulated time until the current page has a first row.
        CallResult.idleUntil(java.time.Duration.ofMillis(50), () -> {
            // Until the pager has made a child page there is no fragment view to search, so the
            // wait keeps going.
            RecyclerView list = pages.getChildAt(0) == null ? null : findList(orders, pages);
            if (list == null) return false;
            // Without an explicit measure and layout the RecyclerView creates no rows, and
            // getChildAt(0) stays null. The raw ints decode as UNSPECIFIED measure specs of those
            // sizes.
            list.measure(480, 1600);
            list.layout(0, 0, 480, 1600);
            row[0] = list.getChildAt(0);
            return row[0] != null;
        });
        return row[0];
    }

    private static RecyclerView findList(MyOrderActivity orders, ViewPager pages) {
        // The cast assumes the pager's items are support fragments. A fragment whose view does not
        // exist yet yields null, so the caller keeps polling.
        android.support.v4.app.Fragment shown = (android.support.v4.app.Fragment) pages.getAdapter()
                .instantiateItem(pages, pages.getCurrentItem());
        return shown.getView() == null ? null : shown.getView().findViewById(R.id.rv_main);
    }

    @Test
    public void ordersListByPlatformCopyTheIdAndOfferFaqAndHelp() {
        MainActivity main = HomeFragmentTest.startHome("13900006011").get();
        View my = MainTabsTest.tapTab(main, 4, MyFragment.class).getView();
        my.findViewById(R.id.my_order).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, open).setup().get();

        // Taobao first, all statuses: the server's Taobao order
        View row = firstRow(orders);
        assertEquals("TB0001", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The copy button is expected to put the row's order id on the system clipboard.
        row.findViewById(R.id.order_list_copy_btn).performClick();
        ClipboardManager clip = (ClipboardManager) orders.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TB0001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // the platform row switches the pages to JD
        RecyclerView types = orders.findViewById(R.id.rv_type);
        // The platform strip is laid out by hand so its second row exists to be clicked.
        types.measure(480, 200);
        types.layout(0, 0, 480, 200);
        types.getChildAt(1).performClick();
        // The old row can remain until the new list replaces it, so this waits for the JD order
        // rather than for any row. firstRow polls on its own inside each check.
        CallResult.idleUntil(java.time.Duration.ofMillis(50), () -> "JD0002".equals(((TextView) firstRow(orders).findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("JD0002", ((TextView) firstRow(orders).findViewById(R.id.tv_title)).getText().toString());

        // the menu shows the five FAQ entries; help opens the order help page
        orders.findViewById(R.id.tv_menu).performClick();
        // The popup is shown through posted work, so the main looper runs before the shadow
        // reports it.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow faq = shadowOf(orders.getApplication()).getLatestPopupWindow();
        assertTrue(faq.isShowing());
        RecyclerView entries = faq.getContentView().findViewById(R.id.moreList);
        assertEquals(5, entries.getAdapter().getItemCount());
        orders.findViewById(R.id.tv_help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the prefix is checked, because the u_custom_info value is not fixed by this test.
        assertTrue(shadowOf(orders).getNextStartedActivity().getStringExtra("url")
                .startsWith(Backend.get().url() + "/h5/order-help.html?from=app&u_custom_info="));
    }
}
