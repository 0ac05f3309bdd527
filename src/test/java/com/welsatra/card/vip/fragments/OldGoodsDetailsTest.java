/*
 * Exercises the older goods detail screen and the fragments it places in its container. Goods
 * reach it in two ways: a direct startDetails call, or a web page calling openGoodsDetail over the
 * JS bridge. The tests check which fragment each goods id gets, the recommended or similar lists,
 * and each buy flow up to the Intent it starts. Every helper builds the next screen from the
 * Intent its launcher recorded, then polls with CallResult.idleUntil, because fragments, lists and
 * dialogs fill in after server calls. A member is logged in before each test. bindTaobao changes
 * that member's info in place, so it must come after login and before the buy click meant to
 * succeed.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.activity.BindTbDialogActivity;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivity;
import com.welsatra.card.vip.activity.NewBaseGoodsDetailsActivity;
import com.welsatra.card.vip.net.bean.jd.GoodsResp;
import com.welsatra.card.vip.manager.UrlRouter;
import com.welsatra.card.vip.manager.UserManager;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older platform detail screen (NewBaseGoodsDetailsActivity) and its fragments: J36-J43. */
@RunWith(RobolectricTestRunner.class)
public class OldGoodsDetailsTest {

    @Before
    public void loginAsMember() {
        // Runs before every test, so each one starts from this signed-in member, whose info
        // bindTaobao later changes.
        UserManager.getInstance().login(Accounts.loginBySms("13900004001"));
    }

    /** The detail screen as another screen starts it (JdGoodsClickListener, PddItemClickListener: startDetails). */
    static NewBaseGoodsDetailsActivity open(String platform, String id) {
        Backend.get();
        // A bare Activity serves as the launcher, so its shadow records the Intent that
        // startDetails fires.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewBaseGoodsDetailsActivity.startDetails(from, id, platform);
        return Robolectric.buildActivity(NewBaseGoodsDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** A web page calls openGoodsDetail through the JS bridge. */
    static NewBaseGoodsDetailsActivity fromPage(String platform, String id) throws InterruptedException {
        BaseWebViewActivity page = WebPageTest.homePage();
        // The JSON is built by string concatenation, so platform and id must not contain quotes.
        WebPageTest.invoke(WebPageTest.webView(page), "openGoodsDetail", "{\"platform\":\"" + platform + "\",\"id\":\"" + id + "\"}");
        // The bridge call reaches the launcher later. peek leaves the Intent queued until it
        // appears, and the next line takes it.
        CallResult.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(NewBaseGoodsDetailsActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    static Fragment shown(NewBaseGoodsDetailsActivity detail) {
        // The container gets its fragment only after the goods details load.
        CallResult.idleUntil(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        Fragment fragment = detail.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fragment);
        return fragment;
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The recommended / similar goods list once the server's page is in it. */
    static RecyclerView recommended(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        // Waits for both an adapter and at least one created row. The assert that follows makes
        // the test fail here if the wait ended without rows.
        CallResult.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertTrue(list.getChildCount() > 0);
        return list;
    }

    /** The next screen the detail starts, moving the clock on for the buy flows' 1 s delay. */
    static Intent next(Activity detail) {
        // Polls in 100 ms steps so simulated time moves past the buy flows' 1 s delay before the
        // started Intent is expected.
        CallResult.idleUntil(Duration.ofMillis(100), () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** The "going to the platform" dialog (older base: layout_coupon_tooltip; zero base: dialog_loading) still shows. */
    static boolean jumpDialogShowing() {
        // Scans every shown dialog, not just the latest, because another dialog may have opened
        // after the jump dialog. Either title id counts, one for each of the two base layouts.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && (shown.findViewById(R.id.mpopui_txt_tooltip_title) != null
                    || shown.findViewById(R.id.tv_jump_title) != null)) return true;
        }
        return false;
    }

    static void installed(String pkg) {
        // A PackageInfo carrying only the package name is enough for the shadow package manager to
        // list the app as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void bindTaobao() {
        // A non-empty tb uid on the in-memory user is what the buy flows accept as bound. In these
        // tests a buy before this call opens BindTbDialogActivity, and after it opens the coupon
        // link.
        UserManager.getInstance().getUserInfo().setTbUid("000100");
    }

    /** J36: a page's openGoodsDetail opens each platform's detail (the goods_detail_view link is the newer screen's); an invalid id, the invalid notice. */
    @Test
    public void pageAndLinkOpenEachPlatformAndInvalidGoodsAsks() throws Exception {
        Fragment jd = shown(fromPage("jd", "900006"));
        assertTrue(jd instanceof JdDetailsFragment);
        assertEquals("京东 机械键盘 青轴", text(jd, R.id.title_tv));
        Fragment tb = shown(fromPage("tb", "900001"));
        assertTrue(tb instanceof TaobaoDetailsFragment);
        assertEquals("纯棉短袖T恤男夏季", text(tb, R.id.title_tv));

        // the goods_detail_view link is the newer screen's alone (J28), so no device asks which screen opens it
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The link is only turned into an Intent here. Resolving it against the manifest shows
        // exactly one matching screen, the newer one.
        UrlRouter.getInstance().openUri(from, Uri.parse("client://goods_detail_view/?platform=pdd&id=900003"));
        java.util.List<android.content.pm.ResolveInfo> handlers = from.getPackageManager().queryIntentActivities(shadowOf(from).getNextStartedActivity(), 0);
        assertEquals(1, handlers.size());
        assertEquals(MultiPlatformGoodsDetailActivity.class.getName(), handlers.get(0).activityInfo.name);
        Fragment pdd = shown(fromPage("pdd", "900003"));
        assertTrue(pdd instanceof PddDetailsFragment);
        assertEquals("拼多多 抽纸 24包整箱", text(pdd, R.id.title_tv));
        assertEquals("已售3.6万件", text(pdd, R.id.store_sold_num));

        for (String platform : new String[]{"tb", "jd"}) {
            // The tb case enters through the page bridge and the jd case through startDetails, so
            // both entry points reach the invalid notice.
            NewBaseGoodsDetailsActivity gone = "tb".equals(platform) ? fromPage(platform, "999999") : open(platform, "999999");
            // The notice is recognised by its close button.
            CallResult.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.close) != null);
            Dialog notice = ShadowDialog.getLatestDialog();
            // The message text is the first child of the layout that holds the close button.
            assertEquals("该商品已失效", ((TextView) ((android.view.ViewGroup) notice.findViewById(R.id.close).getParent()).getChildAt(0)).getText().toString());
            notice.findViewById(R.id.close).performClick();
            assertTrue(gone.isFinishing());
            // Closing the notice finishes the screen with isInvValidShop set to true in its
            // result.
            assertTrue(shadowOf(gone).getResultIntent().getBooleanExtra("isInvValidShop", false));
        }
    }

    /** J37: layout 1 shows the Taobao recommendations (one opens its own detail); buy asks for the binding, then opens the coupon link. */
    @Test
    public void taobaoDetailRecommendsAndBuys() {
        NewBaseGoodsDetailsActivity detail = open("tb", "900001");
        Fragment fragment = shown(detail);
        RecyclerView list = recommended(fragment, R.id.recyclerView_recommended);
        // The second created row holds the asserted goods. Clicking it opens the newer
        // multi-platform screen for that goods id.
        assertEquals("天猫 保温杯 500ml", ((TextView) list.getChildAt(1).findViewById(R.id.tv_goods_name)).getText().toString());
        list.getChildAt(1).performClick();
        Intent goods = next(detail);
        assertEquals(MultiPlatformGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("900004", goods.getStringExtra("goodsId"));

        // The first buy, before binding, goes to the binding screen. The same click after
        // bindTaobao opens the coupon link.
        fragment.getView().findViewById(R.id.linear_bottom).performClick();
        assertEquals(BindTbDialogActivity.class.getName(), next(detail).getComponent().getClassName());
        bindTaobao();
        fragment.getView().findViewById(R.id.linear_bottom).performClick();
        assertEquals(Backend.get().url() + "/h5/coupon.html?goodsId=900001", next(detail).getDataString());
        // Once the coupon link has started, no jump dialog is left showing.
        assertFalse(jumpDialogShowing());
    }

    /** J38: the zero-price layout 2 with its recommendations; a bound member's buy opens the coupon link. */
    @Test
    public void zeroPriceDetailBuys() {
        NewBaseGoodsDetailsActivity detail = open("tb", "900102");
        Fragment fragment = shown(detail);
        assertTrue(fragment instanceof TaobaoZeroDetailsFragment);
        // The title text carries surrounding whitespace in this layout, hence the trim.
        assertEquals("0元购 加厚珊瑚绒毛巾", text(fragment, R.id.title_tv).trim());
        recommended(fragment, R.id.mRecommendRv);
        bindTaobao();
        fragment.getView().findViewById(R.id.rl_bottom).performClick();
        assertEquals(Backend.get().url() + "/h5/coupon.html?goodsId=900102", next(detail).getDataString());
    }

    /** J39: the spike layout 3: a grab is polled past "pending" to the coupon dialog, whose button opens the coupon. */
    @Test
    public void spikeGrabEndsInTheCouponDialog() {
        NewBaseGoodsDetailsActivity detail = open("tb", "900101");
        Fragment fragment = shown(detail);
        assertTrue(fragment instanceof TaobaoSpikeDetailsFragment);
        assertEquals("立即抢购", text(fragment, R.id.tv_bottom_left));
        fragment.getView().findViewById(R.id.rl_bottom).performClick();
        // A one-element array carries the found dialog out of the polling lambda.
        Dialog[] coupon = new Dialog[1];
        CallResult.idleUntil(Duration.ofMillis(100), () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // The coupon dialog is recognised by its tv_bind_tb button. The poll keeps going
                // through the pending state until it shows.
                if (shown.isShowing() && shown.findViewById(R.id.tv_bind_tb) != null) coupon[0] = shown;
            }
            return coupon[0] != null;
        });
        assertNotNull(coupon[0]);
        // After a successful grab, the bottom label switches to the spike-success string.
        assertEquals(detail.getString(R.string.text_spike_success), text(fragment, R.id.tv_bottom_left));
        bindTaobao();
        coupon[0].findViewById(R.id.tv_bind_tb).performClick();
        // Only the prefix of the coupon number is fixed, so the rest of the link is not compared.
        assertTrue(next(detail).getDataString().startsWith(Backend.get().url() + "/h5/coupon.html?no=SK"));
        assertFalse(jumpDialogShowing());
    }

    /** J40: the discount layout 4 with its recommendations; buy opens the coupon link. */
    @Test
    public void discountDetailBuys() {
        NewBaseGoodsDetailsActivity detail = open("tb", "900103");
        Fragment fragment = shown(detail);
        assertTrue(fragment instanceof TaobaoDiscountDetailsFragment);
        assertEquals("限时折扣 北欧陶瓷马克杯", text(fragment, R.id.title_tv));
        recommended(fragment, R.id.mRecommendRv);
        bindTaobao();
        fragment.getView().findViewById(R.id.rl_bottom).performClick();
        assertEquals(Backend.get().url() + "/h5/coupon.html?goodsId=900103", next(detail).getDataString());
    }

    /** J41: the fifty-yuan layout 6: the rules popup lists the notices; an unbound member's buy asks for the binding. */
    @Test
    public void fiftyYuanDetailShowsRulesAndAsksForBinding() {
        NewBaseGoodsDetailsActivity detail = open("tb", "900104");
        Fragment fragment = shown(detail);
        assertTrue(fragment instanceof FiftyMoneyShopDetailsFragment);
        assertEquals("50元券 家用多功能料理机", text(fragment, R.id.title_tv).trim());
        recommended(fragment, R.id.mRecommendRv);
        fragment.getView().findViewById(R.id.layout_guize).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The rules popup is found as the application's latest popup window, after the main looper
        // has run.
        RecyclerView notices = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recommend_list);
        assertTrue(notices.getAdapter().getItemCount() > 0);
        // No bindTaobao in this test, so the coupon area sends the member to the binding screen.
        fragment.getView().findViewById(R.id.constraint_quan).performClick();
        assertEquals(BindTbDialogActivity.class.getName(), next(detail).getComponent().getClassName());
    }

    /** J42: JD similar goods (not the goods itself); one opens its own detail, whose buy opens the coupon link in JD (Kepler). */
    @Test
    public void jdDetailShowsSimilarGoodsAndOpensJd() {
        // Marks the jd app package as installed for this test, so the buy path runs with that app
        // present.
        installed("com.jingdong.app.mall");
        NewBaseGoodsDetailsActivity detail = open("jd", "900006");
        Fragment fragment = shown(detail);
        RecyclerView list = recommended(fragment, R.id.recyclerView_recommended);
        // The similar list holds nine goods, and none of them is the goods being shown.
        assertEquals(9, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent similar = next(detail);
        assertEquals(NewBaseGoodsDetailsActivity.class.getName(), similar.getComponent().getClassName());
        assertEquals("900002", similar.getStringExtra("item_id"));
        assertEquals("jd", similar.getStringExtra("type"));

        // The similar goods' detail is built from the recorded Intent, whose item_id and type
        // extras choose its goods and fragment.
        NewBaseGoodsDetailsActivity other = Robolectric.buildActivity(NewBaseGoodsDetailsActivity.class, similar).setup().get();
        Fragment otherFragment = shown(other);
        assertEquals("京东自营 无线蓝牙耳机", text(otherFragment, R.id.title_tv));
        otherFragment.getView().findViewById(R.id.linear_bottom).performClick();
        Intent jd = next(other);
        assertEquals(Intent.ACTION_VIEW, jd.getAction());
        assertEquals(Backend.get().url() + "/h5/coupon.html?goodsId=900002", jd.getDataString());
        assertFalse(jumpDialogShowing());
    }

    /** A JD goods without any coupon (no couponInfo, no couponPrice) still shows its detail. */
    @Test
    public void jdDetailWithoutCouponShows() {
        Backend.get();
        // Built without an Intent, this screen is handed a parsed goods directly through
        // showJdDetails. The JSON has no couponInfo and no couponPrice, so the detail must show
        // without coupon data.
        NewBaseGoodsDetailsActivity detail = Robolectric.buildActivity(NewBaseGoodsDetailsActivity.class).setup().get();
        detail.showJdDetails(true, new Gson().fromJson("{\"skuId\":900006,\"skuName\":\"京东 机械键盘 青轴\",\"priceInfo\":{\"price\":259},"
                + "\"shopInfo\":{\"shopName\":\"京东自营\"},\"commission\":\"25.9\",\"bcbuyPrice\":\"233.1\"}", GoodsResp.class));
        assertEquals("京东 机械键盘 青轴", text(shown(detail), R.id.title_tv));
    }

    /** J43: PDD similar goods; buy opens the coupon page in Pinduoduo (Jinbao). */
    @Test
    public void pddDetailShowsSimilarGoodsAndOpensPinduoduo() {
        installed("com.xunmeng.pinduoduo");
        NewBaseGoodsDetailsActivity detail = open("pdd", "900007");
        Fragment fragment = shown(detail);
        RecyclerView list = recommended(fragment, R.id.recyclerView_recommended);
        assertEquals(5, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals("900003", next(detail).getStringExtra("item_id"));

        fragment.getView().findViewById(R.id.linear_bottom).performClick();
        // This start is recorded on the application rather than on the detail activity, so the
        // wait polls the application's shadow.
        CallResult.idleUntil(Duration.ofMillis(100), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pdd = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The Intent carries a pinduoduo: link to the coupon landing page for this goods id.
        assertEquals("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=900007", pdd.getDataString());
    }
}
