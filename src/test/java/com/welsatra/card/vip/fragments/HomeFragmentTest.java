/*
 * Provides the helpers the fragment tests share: log in, start MainActivity, find its HomeFragment
 * and walk a view tree. The tests use them to check Home's tabs, its more-nav popup, a client deep
 * link, the search entries, the right-side buoy icon, the check-in popup and the new-user red
 * packet. startHome logs in before the activity is built, waits for the tabs, then answers the
 * benefit page. Each test uses a different phone number.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.activity.SearchActivity;
import com.welsatra.card.vip.manager.UrlRouter;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.widget.checkin.CheckInDialog;
import com.welsatra.card.vip.widget.checkin.FloatCoinDialog;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Home tab (J10-J12, J56) on the main screen of a user logged in through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Logs in with an SMS code, starts the main screen, waits until Home has its tabs and comes back
     * from the new-user benefit page that a non-member gets first (J09).
     */
    static ActivityController<MainActivity> startHome(String phone) {
        // Login comes before the activity is built, so MainActivity starts as the logged-in user.
        UserManager.getInstance().login(Accounts.loginBySms(phone));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The predicate calls home() again on each check, so it sees the HomeFragment that is
        // currently attached.
        CallResult.idleUntil(() -> home(main.get()).isTabReady());
        // Answers the benefit page with RESULT_CANCELED and no data, which returns the main screen
        // to Home.
        Shadows.shadowOf(main.get()).receiveResult(benefitPage(main.get()), Activity.RESULT_CANCELED, null);
        return main;
    }

    /** Waits (on the test clock) until the main screen opens the new-user benefit page. */
    public static Intent benefitPage(MainActivity main) {
        // A one-element array lets the lambda store the found Intent, since a lambda can only
        // capture effectively final locals.
        Intent[] page = new Intent[1];
        // Each check pops one started Intent and keeps it only if it targets BaseWebViewActivity;
        // any other Intent popped on the way is discarded. The wait is limited to one second of
        // the test clock.
        CallResult.idleUntil(Duration.ofSeconds(1), () -> {
            Intent i = Shadows.shadowOf(main).getNextStartedActivity();
            if (i != null && BaseWebViewActivity.class.getName().equals(i.getComponent().getClassName())) page[0] = i;
            return page[0] != null;
        });
        return page[0];
    }

    /**
     * Returns the first HomeFragment among the activity's top-level fragments, or throws an
     * AssertionError if there is none.
     */
    static HomeFragment home(MainActivity activity) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no HomeFragment");
    }

    /**
     * Walks the tree depth-first and pre-order, adding the root before its children in index
     * order, and returns the same list for chaining. For example, a matching ViewGroup with two
     * matching children gives [root, child0, child1].
     */
    static <T extends View> List<T> find(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) into.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    @Test
    public void tabsFromTheServerSwitchThePagerFromTitlesMoreNavAndSubTabLink() {
        ActivityController<MainActivity> main = startHome("13900000101");
        HomeFragment home = home(main.get());

        // The four title views come in tab order, so index 2 is the third server tab.
        List<ClipPagerTitleView> titles = find(home.mTabHome, ClipPagerTitleView.class, new ArrayList<>());
        assertEquals(4, titles.size());
        assertEquals("数码", titles.get(2).getText());
        assertEquals(4, home.mVpMain.getAdapter().getCount());
        titles.get(2).performClick();
        assertEquals(2, home.mVpMain.getCurrentItem());

        home.ivNavMore.performClick();
        assertTrue(home.moreNavPopup.isShowing());
        RecyclerView grid = (RecyclerView) home.moreNavPopup.getContentView();
        // Raw ints such as 480 and 800 carry the UNSPECIFIED measure-spec mode, which is enough
        // for the grid to create its four children.
        grid.measure(480, 800);
        grid.layout(0, 0, 480, 800);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Tapping the fourth grid item selects pager item 3 and dismisses the popup.
        grid.getChildAt(3).performClick();
        assertEquals(3, home.mVpMain.getCurrentItem());
        assertFalse(home.moreNavPopup.isShowing());

        // openUrl returns true and starts an Intent. Passing that Intent back through newIntent
        // makes MainActivity handle the link, and subTab=2 ends on pager item 1.
        assertTrue(UrlRouter.getInstance().openUrl(main.get(), "client://home_view/?tab=home&subTab=2"));
        main.newIntent(Shadows.shadowOf(main.get()).getNextStartedActivity());
        assertEquals(1, home.mVpMain.getCurrentItem());

        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (View searchEntry : new View[]{home.tvSearch, home.btnRetry}) { // the retry button opens search too
            searchEntry.performClick();
            assertEquals(SearchActivity.class.getName(),
                    Shadows.shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Pops the next started Intent and reads its url extra; it fails with a NullPointerException
     * if nothing was started.
     */
    private static String openedUrl(MainActivity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("url");
    }

    @Test
    public void buoyVipBannerAndQiangIconOpenTheirPagesAndTheBuoyStepsAsideWhileAListIsDragged() {
        ActivityController<MainActivity> main = startHome("13900000102");
        HomeFragment home = home(main.get());
        String host = Backend.get().url();

        assertEquals(View.VISIBLE, home.imRightIcon.getVisibility());
        home.imRightIcon.performClick();
        assertEquals(host + "/h5/vip-open.html", openedUrl(main.get()));
        assertEquals(View.VISIBLE, home.rlKaiTong.getVisibility());
        home.tvKaiTong.performClick();
        assertEquals(host + "/h5/vip-open.html", openedUrl(main.get()));
        home.imHomeQiangDao.performClick();
        assertEquals(host + "/h5/home-entry.html", openedUrl(main.get()));

        // The second child fragment is a CategoryTabFragment, and its list receives the drag.
        RecyclerView list = ((CategoryTabFragment) home.getChildFragmentManager().getFragments().get(1)).mRecyclerView;
        // A press at y=300 moves to y=100 and is held without an UP, which counts as a drag still
        // in progress.
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        // After 600 ms the buoy's slide-aside animation has ended and the icon is shifted right by
        // two thirds of its width; for example, a width of 90 gives a translationX of 60.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertTrue(home.rightIconAnimation.hasEnded());
        assertEquals(home.imRightIcon.getWidth() * 2 / 3, home.imRightIcon.getTranslationX(), 0.5f);
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        // Once the finger lifts, 1600 ms later the icon is back at translation 0, and
        // rightIconAnimation is attached again and still running.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        assertEquals(0f, home.imRightIcon.getTranslationX(), 0.5f);
        assertEquals(home.rightIconAnimation, home.imRightIcon.getAnimation());
        assertFalse(home.rightIconAnimation.hasEnded());
    }

    @Test
    public void aUserNotSignedInTodayGetsTheCheckInPopupWithTwiceTheSignGold() {
        // These static calls come before startHome so that the dialog state they set is in place
        // when the main screen starts.
        CheckInDialog.showLoading();
        FloatCoinDialog.resetShown();
        startHome("13900000103");

        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckInDialog);
        Dialog checkIn = ShadowDialog.getLatestDialog();
        assertTrue(checkIn.isShowing());
        assertEquals("+20金币", ((TextView) checkIn.findViewById(R.id.coins)).getText().toString());
    }

    @Test
    public void newUserRedPacketFollowsTheCheckInPopupAndOpensTheActivityPage() {
        CheckInDialog.showLoading();
        FloatCoinDialog.resetShown();
        ActivityController<MainActivity> main = startHome("13900000104");
        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckInDialog);
        // Closing the check-in popup is what lets the red packet dialog follow it.
        ShadowDialog.getLatestDialog().findViewById(R.id.checkin_close_tv).performClick();

        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_red_packet) != null);
        Dialog redPacket = ShadowDialog.getLatestDialog();
        assertTrue(redPacket.isShowing());
        redPacket.findViewById(R.id.iv_red_packet).performClick();
        assertEquals(Backend.get().url() + "/h5/new-user-gift.html", openedUrl(main.get()));
        // Tapping the red packet opens the gift page and also dismisses the dialog.
        assertFalse(redPacket.isShowing());
    }
}
