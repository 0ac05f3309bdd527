/*
 * Tests the My tab for users started through HomeFragmentTest.startHome and opened with
 * MainTabsTest.tapTab at index 4. The first test credits 50 gold through UserManager.updateProp
 * before the tab is opened, then checks the balances, the sign entry, the VIP label and the
 * rotating banner. The other tests tap the web entries and the menu, and read each started Intent
 * through click, which idles the looper before popping it.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.SetActivity;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UpdatePropReq;
import com.welsatra.card.vip.net.bean.UpdatePropResp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The My tab: J18 user info, J19 web entries, J20 menu. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A TextSwitcher holds two TextViews and either one may be showing after a switch, so both are
     * checked.
     */
    private static boolean shows(TextSwitcher banner, String text) {
        return text.equals(((TextView) banner.getChildAt(0)).getText().toString())
                || text.equals(((TextView) banner.getChildAt(1)).getText().toString());
    }

    /**
     * Clicks the view, idles so posted work runs, and returns the next started Intent, or null if
     * none was started.
     */
    private static Intent click(MainActivity main, View root, int id) {
        root.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void myTabShowsTheServersBalancesSignStatusAndVipLabel() {
        MainActivity main = HomeFragmentTest.startHome("13900002011").get();
        UpdatePropReq coins = new UpdatePropReq();
        coins.setEvent("click_float_coin_dialog");
        coins.setGold(50);
        // The request carries the current user's dataVer as a string.
        coins.setDataVer(String.valueOf(UserManager.getInstance().getUserInfo().getDataVer()));
        CallResult<UpdatePropReq, RespBean<UpdatePropResp>> credited = new CallResult<>();
        UserManager.getInstance().updateProp(coins, credited);
        // Waits for the server's reply, so the tab opened next reads the balance after the credit;
        // with the 50 gold added, the tab is expected to show ¥0.50.
        credited.await();

        View my = MainTabsTest.tapTab(main, 4, MyFragment.class).getView();
        // The income text and the sign button's visibility are filled in asynchronously, so the
        // test waits for both.
        CallResult.idleUntil(() -> text(my, R.id.tv_income).contains("0.50") && my.findViewById(R.id.tv_siginEveryday).getVisibility() == View.VISIBLE);

        assertEquals("累计金币收益¥0.50", text(my, R.id.tv_income));
        assertEquals("¥0.50", text(my, R.id.tv_total_coin_earnings));
        assertEquals("签到", text(my, R.id.tv_siginEveryday));
        assertEquals("立即激活", text(my, R.id.tv_go_to_vip));
        assertEquals(UserManager.getInstance().getUserInfo().getUsername(), text(my, R.id.tv_username));
        // no savings: the banner takes the savings line's place and rotates every 3 s
        TextSwitcher banner = my.findViewById(R.id.tv_switcherBanner);
        // Idling lets the banner set its first line before it is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(shows(banner, "2.专享外卖红包,最高返利6%"));
        // Three seconds on the test clock make the switcher advance to the next line.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shows(banner, "3.加油折扣,大牌美食低至5折"));
    }

    @Test
    public void myTabEntriesOpenTheirWebPages() {
        MainActivity main = HomeFragmentTest.startHome("13900002012").get();
        View my = MainTabsTest.tapTab(main, 4, MyFragment.class).getView();
        String h5 = Backend.get().url() + "/h5/";

        Intent withdraw = click(main, my, R.id.withdraw);
        assertEquals(h5 + "withdraw.html", withdraw.getStringExtra("url"));
        // The withdraw entry also passes an sfKey extra.
        assertEquals("TEST_WITHDRAW_URL", withdraw.getStringExtra("sfKey"));
        assertEquals(h5 + "vip-activate.html", click(main, my, R.id.tv_go_to_vip).getStringExtra("url"));
        // The u_custom_info value changes from run to run, so only the URL prefix is compared.
        assertTrue(click(main, my, R.id.custom_info).getStringExtra("url").startsWith(h5 + "custom-info.html?from=app&u_custom_info="));
        assertEquals(h5 + "help.html", click(main, my, R.id.help).getStringExtra("url"));
        assertEquals(h5 + "sign.html", click(main, my, R.id.tv_siginEveryday).getStringExtra("url"));
        // the coupon entry follows the online config's link, opened by the device's browser
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(h5 + "coupon.html"));
        // A ResolveInfo is registered for exactly this VIEW Intent, so the coupon link resolves to
        // an activity when tapped.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Shadows.shadowOf(main.getPackageManager()).addResolveInfoForIntent(browse, browser);
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_coupon_entry).getVisibility());
        assertEquals(browse.getData(), click(main, my, R.id.tv_coupon_entry).getData());
    }

    @Test
    public void menuOpensItsPopupAndItsRowsOpenPagesAndSettings() {
        MainActivity main = HomeFragmentTest.startHome("13900002013").get();
        MyFragment tab = MainTabsTest.tapTab(main, 4, MyFragment.class);
        View my = tab.getView();

        my.findViewById(R.id.menu_popup_btn).performClick();
        PopupWindow popup = tab.popupWindow;
        assertTrue(popup.isShowing());
        // The window's alpha drops to 0.4 while the popup shows and returns to 1.0 after it
        // closes.
        assertEquals(0.4f, main.getWindow().getAttributes().alpha, 0.01f);
        popup.getContentView().findViewById(R.id.iv_close).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1.0f, main.getWindow().getAttributes().alpha, 0.01f);

        RecyclerView menu = my.findViewById(R.id.rv_menu);
        menu.measure(480, 800);
        menu.layout(0, 0, 480, 800);
        assertTrue(menu.getChildAt(1).getTop() > menu.getChildAt(0).getBottom()); // each row's divider line has its gap below the row
        // The click goes to the row's item_content_layout rather than to the row view itself.
        menu.getChildAt(0).findViewById(R.id.item_content_layout).performClick();
        assertEquals(Backend.get().url() + "/h5/menu-first.html", Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        // The third row opens SetActivity instead of a web page.
        menu.getChildAt(2).findViewById(R.id.item_content_layout).performClick();
        assertEquals(SetActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
