/*
 * Builds a home category tab fragment the way the home screen builds pages after the first, and
 * attaches it to a plain host activity. Against the test backend it checks the tab's 4 goods, a
 * re-sort from the third sort tab, and the coupon filter from the fourth tab that leaves 3. It
 * also checks that the sub-category grid starts SubCategoryActivity with the tab and the tapped
 * index. homeTab fetches the home data over the app's API client and is also used by
 * SubCategoryActivityTest.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.SubCategoryActivity;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.HomeDataRespBean;
import com.welsatra.card.vip.net.bean.HomeTabBean;
import com.welsatra.card.vip.net.bean.RespBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J22: a home category tab lists its goods, re-sorts by the sort bar, filters to coupon goods, and its grid opens the sub-category screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabFragmentTest {

    /** The home tab at index i, as the home screen gets it from the server. */
    public static HomeTabBean homeTab(int i) {
        Backend.get();
        CallResult<Object, RespBean<HomeDataRespBean>> home = new CallResult<>();
        // enqueue runs the call asynchronously, and await blocks until the callback holds the
        // response. The tab list is then indexed directly, so an i outside it throws.
        ApiClient.getInstance().createService(MainApi.class).getHomeData().enqueue(home);
        return home.await().response.get().body().getData().getTab().get(i);
    }

    static List<String> names(List<MultiPlatformGoods> goods) {
        List<String> names = new ArrayList<>();
        for (MultiPlatformGoods g : goods) names.add(g.getGoodsName());
        return names;
    }

    @Test
    public void sortFilterAndSubCategoryGrid() {
        HomeTabBean tab = homeTab(1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as HomeFragment.setupTabPager makes a page > 0
        CategoryTabFragment fragment = new CategoryTabFragment();
        // commitNow attaches the fragment and creates its view synchronously, so these four
        // setters have to run before it.
        fragment.setLayoutByIndex(tab.getLayout());
        fragment.setTabBean(tab);
        fragment.setTabId(tab.getTabId());
        fragment.setOrderFlag(tab.getIsSortBox());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment's own list is held, so the polls below see every change a load makes to it.
        List<MultiPlatformGoods> goods = fragment.goods;
        CallResult.idleUntil(() -> goods.size() == 4);
        assertEquals(4, goods.size());

        host.findViewById(R.id.third_tab).performClick();
        // The re-sort keeps the count at 4, so the wait also checks that the first item's discount
        // price is 49, proving the new order arrived.
        CallResult.idleUntil(() -> goods.size() == 4 && goods.get(0).getDiscountPrice() == 49);
        assertEquals("[拼多多 针织开衫, 高腰牛仔裤 女, 碎花连衣裙 法式, 天猫 真丝衬衫]", names(goods).toString());

        host.findViewById(R.id.fourth_tab).performClick();
        CallResult.idleUntil(() -> goods.size() == 3);
        assertEquals("[拼多多 针织开衫, 碎花连衣裙 法式, 天猫 真丝衬衫]", names(goods).toString());

        GoodsListFragmentTest.layout(host);
        // The grid is the first child of mReRv. The layout call above is what makes its items
        // exist as children.
        RecyclerView grid = (RecyclerView) ((ViewGroup) host.findViewById(R.id.mReRv)).getChildAt(0);
        grid.getChildAt(0).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), started.getComponent().getClassName());
        // The tab arrives as the Parcelable extra "homeTobean", and selectedTab carries the tapped
        // index.
        assertEquals("女装", started.<HomeTabBean>getParcelableExtra("homeTobean").getName());
        assertEquals(0, started.getIntExtra("selectedTab", -1));
        grid.getChildAt(1).performClick(); // the last of two sub categories: no "更多" item, it opens itself
        assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra("selectedTab", -1));
    }
}
