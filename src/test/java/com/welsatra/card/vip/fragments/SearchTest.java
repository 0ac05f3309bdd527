/*
 * Exercises the search screen as a user reaches it: log in, open Home, tap its search bar, then
 * build SearchActivity from the intent that tap recorded. The screen's ViewPager shows either a
 * history and hot-keyword page (TaobaoSearchFragment) or per-platform result pages
 * (MultiPlaformSeachFragment). page reads whichever of these is current. results waits until a
 * load has settled. linkedSearch builds a fresh screen from a link or a recorded intent and checks
 * which tab it opened on. The tests cover keyboard and button searches, tab switching, sorting,
 * the coupon filter, paging, hot keywords, and history order, clearing and persistence.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.SearchActivity;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/** The search screen opened from Home's search bar (J24-J26). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Under Robolectric, the tap on tvSearch only records the intent, so the search activity is
     * built from that intent by hand.
     */
    static SearchActivity openSearch(String phone) {
        com.welsatra.card.vip.MainActivity main = HomeFragmentTest.startHome(phone).get();
        HomeFragmentTest.home(main).tvSearch.performClick();
        Intent search = Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, search).setup().get();
    }

    /** The page the search screen shows now. */
    static <T> T page(SearchActivity s) {
        ViewPager pager = s.findViewById(R.id.vp_main);
        // Asks the adapter for the item at the current index. The cast to T is unchecked, so the
        // caller's assignment decides the type, and a wrong guess throws ClassCastException there.
        return (T) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /** Waits for a results page to finish loading (its sort tabs come back) and returns its goods. */
    static List<MultiPlatformGoods> results(MultiPlaformSeachFragment f) {
        // Each poll first advances the main looper by 100 ms, so the 500 ms delay passes after
        // about five polls. tvPrice can still be null while the page's view is not yet created.
        CallResult.idleUntil(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the tabs come back 500 ms after a load
            // A clickable price tab alone is not enough: RefreshState.None also requires any
            // refresh or load-more to have ended.
            return f.tvPrice != null && f.tvPrice.isClickable() && f.refreshLayout.getState() == RefreshState.None;
        });
        assertTrue(f.tvPrice.isClickable());
        // Returns the page's goodsList field as it is at this moment.
        return f.goodsList;
    }

    @Test
    public void keyboardAndButtonSearchFillThePlatformTabsWhichSortFilterCouponsAndPage() {
        SearchActivity s = openSearch("13900003001");
        EditText box = s.findViewById(R.id.tv_title);
        box.requestFocus(); // the user taps the box (Robolectric keeps the activity's focus apart)
        Shadows.shadowOf(s).setCurrentFocus(box);
        box.setText("京东");
        // The keyboard's search action is the first way in; the tv_search button is used later.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MultiPlaformSeachFragment taobao = page(s);
        // On tab 0 this keyword finds nothing, so the empty-state view tvNoShop is shown.
        assertEquals(0, results(taobao).size());
        assertEquals(View.VISIBLE, taobao.tvNoShop.getVisibility());

        // find gathers the ClipPagerTitleView views under the indicator into the given list, and
        // the second one switches the pager to tab 1.
        HomeFragmentTest.find(s.findViewById(R.id.magic_indicator), ClipPagerTitleView.class, new ArrayList<>()).get(1).performClick();
        MultiPlaformSeachFragment jd = page(s);
        assertEquals(10, results(jd).size());
        for (MultiPlatformGoods g : jd.goodsList) assertTrue(g.getGoodsName().startsWith("京东"));
        // Kept so the comprehensive tab can later be shown to restore the server's order.
        String first = jd.goodsList.get(0).getGoodsName();

        GoodsListFragmentTest.layout(s); // pull up at the list's end: page 2
        jd.recyclerView.scrollToPosition(9);
        GoodsListFragmentTest.layout(s);
        GoodsListFragmentTest.drag(jd.refreshLayout, 600, 100);
        // Waits on the size first, because results alone could return at 10 if it saw the page
        // settled before the load-more began.
        CallResult.idleUntil(() -> jd.goodsList.size() == 11);
        assertEquals(11, results(jd).size());

        jd.tvPrice.performClick(); // cheapest first
        assertEquals(10, results(jd).size());
        assertEquals("京东 保温饭盒", jd.goodsList.get(0).getGoodsName());
        // Checks every adjacent pair of the 10 goods, so the whole page is in ascending discount
        // price.
        for (int i = 1; i < 10; i++) assertTrue(jd.goodsList.get(i - 1).getDiscountPrice() <= jd.goodsList.get(i).getDiscountPrice());
        jd.tvComprehensive.performClick(); // back to the server's own order
        assertEquals(first, results(jd).get(0).getGoodsName());
        jd.tvDiscount.performClick(); // only goods with a coupon
        assertEquals(10, results(jd).size());
        for (MultiPlatformGoods g : jd.goodsList) assertTrue(g.getCouponAmount() > 0);

        box.setText("耳机");
        // A new keyword sent with the button searches on the current tab, so the single match
        // appears on the same page.
        s.findViewById(R.id.tv_search).performClick();
        assertEquals(1, results(jd).size());
        assertEquals("京东自营 无线蓝牙耳机", jd.goodsList.get(0).getGoodsName());

        SearchActivity.start(s, "键盘", 1); // as the clipboard search dialogs open it
        // start records an intent on s, and a second screen built from it must open on tab 1.
        assertEquals("京东 机械键盘 青轴", results(linkedSearch(Shadows.shadowOf(s).getNextStartedActivity(), 1)).get(0).getGoodsName());

        // %2B decodes to '+'. Decoding the link a second time would turn that plus into a space,
        // which is why both the box and the page keyword are checked.
        MultiPlaformSeachFragment plus = linkedSearch(new Intent(Intent.ACTION_VIEW, Uri.parse("client://search_view/?tab=jd&content=%E8%80%B3%E6%9C%BA%2B")), 1);
        assertEquals("耳机+", ((EditText) plus.getActivity().findViewById(R.id.tv_title)).getText().toString()); // the link's keyword, decoded once
        assertEquals("耳机+", plus.keyword);
    }
    /** Starts the screen a search link (client://search_view) opens and returns its results page. */
    static MultiPlaformSeachFragment linkedSearch(Intent link, int tab) {
        // The tab comes from the intent, so the pager's current item is checked before the page is
        // read.
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, link).setup().get();
        assertEquals(tab, ((ViewPager) s.findViewById(R.id.vp_main)).getCurrentItem());
        return page(s);
    }

    @Test
    public void hotKeywordsAndTheHotRankListOpenTheirSearches() {
        SearchActivity s = openSearch("13900003002");
        TaobaoSearchFragment hot = page(s);
        // Hot keywords arrive asynchronously; the wait ends once fy_hot holds exactly two tags.
        CallResult.idleUntil(() -> hot.fy_hot.getChildCount() == 2);
        assertEquals("耳机", ((TextView) hot.fy_hot.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
        // Without a layout pass, the rank list would have no children to count.
        GoodsListFragmentTest.layout(s);
        assertEquals(3, hot.recyclerHotList.getChildCount());
        View second = hot.recyclerHotList.getChildAt(1);
        // The second row shows rank 2, one more than its index.
        assertEquals("2", ((TextView) second.findViewById(R.id.list_count_value_view)).getText().toString());
        assertEquals("夏季冰丝防晒衣", ((TextView) second.findViewById(R.id.list_title_view)).getText().toString());
        assertEquals("980", ((TextView) second.findViewById(R.id.list_heat_value_view)).getText().toString());

        hot.fy_hot.getChildAt(0).performClick();
        MultiPlaformSeachFragment jd = linkedSearch(Shadows.shadowOf(s).getNextStartedActivity(), 1);
        assertEquals("京东自营 无线蓝牙耳机", results(jd).get(0).getGoodsName());
        // The tap happened on the first screen, so its history page, brought back with tapBox,
        // must now start with that keyword.
        assertEquals("耳机", tag(tapBox(s), 0)); // the tapped hot keyword went into the history

        // The row view kept from before the first tap is still attached and opens a search on tab
        // 0.
        second.performClick();
        MultiPlaformSeachFragment taobao = linkedSearch(Shadows.shadowOf(s).getNextStartedActivity(), 0);
        assertEquals("夏季冰丝防晒衣", results(taobao).get(0).getGoodsName());
    }
    static String tag(TaobaoSearchFragment f, int i) {
        // fy_current holds one child per history keyword, in display order.
        return ((TextView) f.fy_current.getChildAt(i).findViewById(R.id.tag_search)).getText().toString();
    }

    /** A tap on the search box brings back the history and hot-keyword pages. */
    static TaobaoSearchFragment tapBox(SearchActivity s) {
        long t = SystemClock.uptimeMillis();
        // Only an ACTION_UP is dispatched, at (10, 10), with down time and event time both set to
        // now. The box must react to it for the history page to come back.
        s.findViewById(R.id.tv_title).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        return page(s);
    }

    @Test
    public void clearingAnEmptyHistoryLeavesItEmpty() {
        SearchActivity s = openSearch("13900003004");
        TaobaoSearchFragment history = page(s);
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // butterknife takes clicks again
        history.getView().findViewById(R.id.text_clear).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // and again after it (the flag outlives the test)
        // The history was empty before the clear and stays empty after it.
        assertEquals(0, history.fy_current.getChildCount());
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("EventBus")) assertTrue(l.msg, l.type < Log.ERROR); // no page's "clean" handler threw (EventBus only logs it)
    }

    @Test
    public void searchedKeywordsShowNewestFirstAsHistoryTagsThatSearchAgainUntilCleared() {
        SearchActivity s = openSearch("13900003003");
        EditText box = s.findViewById(R.id.tv_title);
        box.setText("防晒衣");
        s.findViewById(R.id.tv_search).performClick();
        // Waiting for each search to finish keeps the two history entries in a known order.
        results(page(s));
        box.setText("键盘");
        s.findViewById(R.id.tv_search).performClick();
        results(page(s));

        TaobaoSearchFragment history = tapBox(s);
        // The newest search comes first.
        assertEquals("键盘", tag(history, 0));
        assertEquals("防晒衣", tag(history, 1));
        // Tapping the older tag fills the box and searches again, which moves that keyword to the
        // front.
        history.fy_current.getChildAt(1).performClick();
        assertEquals("防晒衣", box.getText().toString());
        assertEquals("夏季冰丝防晒衣", results(page(s)).get(0).getGoodsName());

        history = tapBox(s);
        assertEquals("防晒衣", tag(history, 0));
        assertEquals("键盘", tag(history, 1));
        history.getView().findViewById(R.id.text_clear).performClick();
        assertEquals(0, history.fy_current.getChildCount());
        // A new screen reads the stored history, so an empty list here shows the clear was
        // persisted and not only removed from the views.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, new Intent(s, SearchActivity.class)).setup().get();
        assertEquals(0, ((TaobaoSearchFragment) page(again)).fy_current.getChildCount()); // the cleared history stays cleared

        history.getView().findViewById(R.id.ll_layout_help).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // butterknife takes clicks again (a static flag, kept by the next test)
        // The help page URL is built on the backend's base URL.
        assertEquals(Backend.get().url() + "/h5/search-help.html", Shadows.shadowOf(s).getNextStartedActivity().getStringExtra("url"));
    }
}
