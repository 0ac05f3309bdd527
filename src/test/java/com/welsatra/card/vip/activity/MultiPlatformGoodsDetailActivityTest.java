package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.manager.UrlRouter;
import com.welsatra.card.vip.fragments.DiscountGoodsDetailFragment;
import com.welsatra.card.vip.fragments.FiftyBuyGoodsDetailFragment;
import com.welsatra.card.vip.fragments.NormalGoodsDetailFragment;
import com.welsatra.card.vip.fragments.ZeroBuyGoodsDetailFragment;
import com.zhouwei.mzbanner.MZBannerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J28 fetch a goods and show the fragment for its layout / the invalid-goods popup; J31 the normal detail (non-member). */
@RunWith(RobolectricTestRunner.class)
public class MultiPlatformGoodsDetailActivityTest {

    /** The detail screen started with the intent a goods row builds (GoodsListAdapter → startWithPageInfo). */
    public static MultiPlatformGoodsDetailActivity open(String goodsId) {
        Backend.get();
        // A bare FragmentActivity hosts the call, and the detail intent it starts is captured
        // rather than launched.
        FragmentActivity row = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The second argument is passed empty, followed by the "home" and "goods_list" page names.
        // The load listener does nothing here.
        MultiPlatformGoodsDetailActivity.startWithPageInfo(row, goodsId, "", "home", "goods_list", new GoodsListAdapter.LoadStateListener() {
            @Override public void onLoadStart() { }
            @Override public void onLoadEnd() { }
        });
        // Drains the main looper so any posted start has run before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(row).getNextStartedActivity();
        // Robolectric does not launch started activities itself, so the captured intent is used to
        // build the detail screen.
        return Robolectric.buildActivity(MultiPlatformGoodsDetailActivity.class, intent).setup().get();
    }

    public static Fragment shown(MultiPlatformGoodsDetailActivity detail) {
        // The fragment is added only after the goods is fetched, so the looper is idled until the
        // fragment_layout container holds one.
        CallResult.idleUntil(() -> detail.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) != null);
        return detail.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    @Test
    public void goodsShowsItsLayoutAndInvalidGoodsClosesWithTheFlag() {
        MultiPlatformGoodsDetailActivity detail = open("900001");
        Fragment fragment = shown(detail);
        assertTrue(fragment instanceof NormalGoodsDetailFragment);
        assertEquals("纯棉短袖T恤男夏季", ((TextView) fragment.getView().findViewById(R.id.titleTv)).getText().toString());
        // zero-buy (2), discount (4) and fifty-yuan (6) goods get their own fragments; seckill (3): GoodsDetailBuyTest
        assertTrue(shown(open("900102")) instanceof ZeroBuyGoodsDetailFragment);
        assertTrue(shown(open("900103")) instanceof DiscountGoodsDetailFragment);
        assertTrue(shown(open("900104")) instanceof FiftyBuyGoodsDetailFragment);
        // a client://goods_detail_view/ link (banners, pages) opens the same screen
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The link carries an empty activityId. UrlRouter starts the detail screen from the page,
        // and that intent is then replayed.
        UrlRouter.getInstance().openUri(page, Uri.parse("client://goods_detail_view/?goodsId=900003&activityId="));
        Fragment linked = shown(Robolectric.buildActivity(MultiPlatformGoodsDetailActivity.class, shadowOf(page).getNextStartedActivity()).setup().get());
        assertEquals("拼多多 抽纸 24包整箱", ((TextView) linked.getView().findViewById(R.id.titleTv)).getText().toString());

        // An id the backend does not know leads to the invalid-goods popup instead of a fragment.
        MultiPlatformGoodsDetailActivity gone = open("999999");
        // an earlier screen's dialog may still be the latest until the popup comes
        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup);
        // Confirming the popup finishes the screen with RESULT_OK. getBooleanExtra defaults to
        // false, so the flag assertion fails if the extra is absent.
        popup.findViewById(R.id.tv_ok).performClick();
        assertTrue(gone.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gone).getResultCode());
        assertTrue(shadowOf(gone).getResultIntent().getBooleanExtra("isInvValidShop", false));
    }

    @Test
    public void normalDetailShowsTurningBannerAndPrices() {
        MultiPlatformGoodsDetailActivity detail = open("900002");
        Fragment fragment = shown(detail);
        MZBannerView<?> banner = fragment.getView().findViewById(R.id.homeBanner);
        // The banner's first child is its ViewPager. The three pages start on item 0.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Advancing the main looper's clock by 3 seconds must turn the banner exactly one page,
        // from 0 to 1.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("¥30", ((TextView) fragment.getView().findViewById(R.id.tvCoupon)).getText().toString());
        assertEquals("已售880件", ((TextView) fragment.getView().findViewById(R.id.storeSoldNum)).getText().toString());

        // the rebate rules page; a non-member's buy button leads to the membership agreement
        fragment.getView().findViewById(R.id.linear_tips_commission).performClick();
        // The rebate tips open a bundled asset page in the web screen.
        assertEquals("file:///android_asset/image.html", shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
        fragment.getView().findViewById(R.id.linear_right).performClick();
        // A non-member's buy button opens the web screen on the membership agreement URL.
        assertEquals(AppConstants.AgreementUrls.AGREEMENT_URL, shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
    }
}
