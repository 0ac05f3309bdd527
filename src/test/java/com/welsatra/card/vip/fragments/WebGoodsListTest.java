package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivity;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.widget.MyWebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J45: a web page with the native goods list below it. */
@RunWith(RobolectricTestRunner.class)
public class WebGoodsListTest {

    static final String APPEND_EARN = "{\"page\":\"earn\",\"ads_entrance\":\"earn_goods\",\"aspect_ratio\":\"0.5\"}";

    /** A new user's page asks for its list: the server's goods and top banner show under it, pull-up loads the next page, a row opens its detail; asked again with the same zero-buy count, it stays. */
    @Test
    public void pageShowsServerGoodsBelowItPagesAndOpensDetail() throws Exception {
        UserManager.getInstance().login(Accounts.loginBySms("13900004501"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWebViewActivity page = WebPageTest.openPage(from, Backend.get().url() + "/h5/earn-goods.html", "赚钱好物", "1");
        BaseWebViewFragment fragment = (BaseWebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_base_web);
        // the call earn-goods.html makes (the page's script runs in a browser, not here)
        MyWebView web = WebPageTest.webView(page);
        WebPageTest.data(WebPageTest.call(web, "appendGoodList", APPEND_EARN));
        // a new user's zero-buy count is 0: the page's first load is no refresh, so it loads the layout
        CallResult.idleUntil(Duration.ofSeconds(1), () -> fragment.goodArray.size() == 10);
        assertEquals(10, fragment.goodArray.size());
        assertEquals("1", fragment.extraParam);

        ImageView banner = page.findViewById(R.id.ivBannerHeader);
        CallResult.idleUntil(() -> banner.getDrawable() instanceof GlideBitmapDrawable);
        banner.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Backend.get().url() + "/h5/coupon.html", opened.getStringExtra("url"));
        assertEquals("领取优惠券", opened.getStringExtra("title"));

        // the page locks the list at its top, then lets it scroll again
        RecyclerView list = fragment.recyclerView;
        WebPageTest.invoke(WebPageTest.webView(page), "setWebviewLockToTopAble", "{\"enable\":true}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(list.getLayoutManager().canScrollVertically());
        WebPageTest.invoke(WebPageTest.webView(page), "setWebviewLockToTopAble", "{\"enable\":false}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(list.getLayoutManager().canScrollVertically());
        GoodsListFragmentTest.layout(page);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        GoodsListFragmentTest.layout(page);
        GoodsListFragmentTest.drag(page.findViewById(R.id.refreshLayout), 600, 100);
        CallResult.idleUntil(() -> fragment.goodArray.size() == 12);
        assertEquals(12, fragment.goodArray.size());
        assertEquals("拼多多 坚果礼盒 1.5kg", fragment.goodArray.get(10).getGoodsName());

        // the same call with an unchanged count reloads nothing: the two pages stay
        UserManager.getInstance().clearAchievement();
        WebPageTest.call(web, "appendGoodList", APPEND_EARN);
        CallResult.idleUntil(() -> UserManager.getInstance().getAchievement() != null);
        long settled = System.currentTimeMillis() + 1000;
        CallResult.idleUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(12, fragment.goodArray.size());

        list.scrollToPosition(2);
        GoodsListFragmentTest.layout(page);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        row.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(MultiPlatformGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(fragment.goodArray.get(0).getGoodsId(), detail.getStringExtra("goodsId"));
    }
}
