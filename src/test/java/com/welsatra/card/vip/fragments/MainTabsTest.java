/*
 * Starts the main screen, taps a bottom tab by index and checks which page the tab's WebView
 * loaded. The earn-cash tab is also checked for the header carrying the package name, and the
 * privilege tab for showing FloatCoinDialog. tapTab and web are also used by MyFragmentTest.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.widget.checkin.FloatCoinDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The main screen's web tabs: J14 earn-cash, J17 privilege. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * The bottom tab list is measured and laid out at 480x100 so getChildAt(index) exists. The
     * looper is idled so the fragment change is committed. The method returns the first fragment
     * of the requested type, or throws an AssertionError.
     */
    public static <T extends Fragment> T tapTab(MainActivity main, int index, Class<T> type) {
        RecyclerView tabs = main.findViewById(R.id.rv_bottom_tab);
        tabs.measure(480, 100);
        tabs.layout(0, 0, 480, 100);
        tabs.getChildAt(index).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Uses the first WebView found depth-first in the fragment's view; it fails with an index
     * error if the fragment has none.
     */
    static ShadowWebView web(Fragment f) {
        List<WebView> views = HomeFragmentTest.find(f.getView(), WebView.class, new ArrayList<>());
        return Shadows.shadowOf(views.get(0));
    }

    @Test
    public void earnCashTabLoadsTheExcitationPage() {
        MainActivity main = HomeFragmentTest.startHome("13900002001").get();
        ExcitationFragment tab = tapTab(main, 1, ExcitationFragment.class);
        assertTrue(tab.isVisible());
        assertEquals(Backend.get().url() + "/h5/excitation.html", web(tab).getLastLoadedUrl());
        // The page is loaded with a bcbuy-pn header that carries the app's package name.
        assertEquals(main.getPackageName(), web(tab).getLastAdditionalHttpHeaders().get("bcbuy-pn"));
    }

    @Test
    public void privilegeTabLoadsThePrivilegePageAndShowsTheFloatCoinDialog() {
        MainActivity main = HomeFragmentTest.startHome("13900002002").get();
        // The flag starts false, so the dialog seen after the tap must come from opening the
        // privilege tab.
        assertFalse(FloatCoinDialog.hasShown());

        PrivilegeFragment tab = tapTab(main, 3, PrivilegeFragment.class);

        assertTrue(tab.isVisible());
        assertEquals(Backend.get().url() + "/h5/privilege.html", web(tab).getLastLoadedUrl());
        Dialog coins = ShadowDialog.getLatestDialog();
        assertTrue(coins instanceof FloatCoinDialog);
        assertTrue(coins.isShowing());
    }
}
