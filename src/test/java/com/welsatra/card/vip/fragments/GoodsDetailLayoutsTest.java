package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BindTbDialogActivity;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivity;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivityTest;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.widget.checkin.CpsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J30 related goods under a detail; J32 zero-buy, J34 discount and J35 fifty-yuan detail layouts. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailLayoutsTest {

    @SuppressWarnings("unchecked")
    static <T extends IGoodsDetailsFragment> T open(String goodsId) {
        return (T) MultiPlatformGoodsDetailActivityTest.shown(MultiPlatformGoodsDetailActivityTest.open(goodsId));
    }

    /** The related-goods list once the server's goods are in it, laid out on the screen. */
    static RecyclerView related(IGoodsDetailsFragment detail) {
        RecyclerView list = detail.registerActionReceiver();
        CallResult.idleUntil(() -> list.getAdapter() != null);
        GoodsListFragmentTest.layout(detail.getActivity());
        return list;
    }

    static TextView name(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_goods_name);
    }

    static String startedUrl(IGoodsDetailsFragment detail) {
        return shadowOf(detail.getActivity()).getNextStartedActivity().getStringExtra("url");
    }

    static PopupWindow popup(IGoodsDetailsFragment detail) {
        return shadowOf(detail.getActivity().getApplication()).getLatestPopupWindow();
    }

    /** Lets a smooth scroll run (the frames' computeScroll) until it reaches y or stops; returns where it is. */
    static int scrolledTo(android.widget.ScrollView view, int y) {
        CallResult.idleUntil(java.time.Duration.ofMillis(16), () -> {
            view.computeScroll();
            return view.getScrollY() == y;
        });
        return view.getScrollY();
    }

    @Test
    public void relatedGoodsComeFromTheServerByPlatformAndOpenTheirOwnDetail() {
        // Taobao: the server's recommendations
        ZeroBuyGoodsDetailFragment zero = open("900102");
        RecyclerView tb = related(zero);
        assertEquals(10, tb.getAdapter().getItemCount());
        assertEquals("纯棉短袖T恤男夏季", name(tb, 0).getText().toString());
        tb.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(zero.getActivity()).getNextStartedActivity();
        assertEquals("900001", next.getStringExtra("goodsId"));
        IGoodsDetailsFragment opened = (IGoodsDetailsFragment) MultiPlatformGoodsDetailActivityTest.shown(
                org.robolectric.Robolectric.buildActivity(MultiPlatformGoodsDetailActivity.class, next).setup().get());
        assertEquals("纯棉短袖T恤男夏季", ((TextView) opened.getView().findViewById(R.id.titleTv)).getText().toString());

        // PDD (a new-user zero-buy goods, layout 5) and JD: a platform search on the name, less the goods itself
        RecyclerView pdd = related(open("900105"));
        assertEquals(2, pdd.getAdapter().getItemCount());
        assertEquals("收纳箱 塑料 加厚大号 衣物整理箱 单只装", name(pdd, 0).getText().toString());
        RecyclerView jd = related(open("900108"));
        assertEquals(1, jd.getAdapter().getItemCount());
        assertEquals("无线鼠标 静音 办公家用 笔记本电脑通用 白色", name(jd, 0).getText().toString());
    }

    @Test
    public void zeroBuyShowsItsRulesAndHelpAndBuys() {
        UserManager.getInstance().login(Accounts.loginBySms("13900006001"));
        ZeroBuyGoodsDetailFragment zero = open("900102");
        assertEquals("  0元购 加厚珊瑚绒毛巾", zero.titleTv.getText().toString());
        assertEquals("首单全额返¥9.9", zero.tvBottomLeft.getText().toString());
        zero.layoutGuize.performClick(); // the rules popup lists the ten rules
        RecyclerView rules = popup(zero).getContentView().findViewById(R.id.rv_main);
        assertEquals(10, rules.getAdapter().getItemCount());
        // a non-member: the membership entry and buy lead to the zero-buy help page
        zero.rlKaiTong.performClick();
        assertEquals(AppConstants.AgreementUrls.ZERO_BUY_HELP, startedUrl(zero));
        zero.rlBottom.performClick();
        assertEquals(AppConstants.AgreementUrls.ZERO_BUY_HELP, startedUrl(zero));
        // no coupon: rl_quan in the coupon block's place; a coupon (900105, ¥10): the block shows and its tap works
        assertTrue(zero.rlQuan.isShown());
        assertFalse(zero.constraintQuan.isShown());
        ZeroBuyGoodsDetailFragment coupon = open("900105");
        assertFalse(coupon.rlQuan.isShown());
        assertTrue(coupon.constraintQuan.isShown());
        coupon.constraintQuan.performClick();
        assertEquals(AppConstants.AgreementUrls.ZERO_BUY_HELP, startedUrl(coupon));
    }

    @Test
    public void discountShowsItsPricesScrollsToItsSectionsAndSendsNonMembersToTheAgreement() {
        UserManager.getInstance().login(Accounts.loginBySms("13900006002"));
        DiscountGoodsDetailFragment discount = open("900103");
        assertEquals("¥ 19.9", discount.tvZeroPrice.getText().toString());
        assertEquals("秒杀补贴¥2", discount.tvCoupon.getText().toString());
        assertEquals("券 ¥10", discount.tvCouprice.getText().toString());
        assertEquals("活动即将开始", discount.tvBottomLeft.getText().toString());
        related(discount);
        // the tabs scroll the page to the related goods, the details and back to the top
        discount.rbRecommended.performClick();
        assertEquals(discount.textRelatedRecommended.getTop(), scrolledTo(discount.scrollView, discount.textRelatedRecommended.getTop()));
        assertEquals(255, discount.bgHead2.getBackground().getAlpha()); // the title bar is opaque once scrolled
        discount.rbDetails.performClick();
        assertEquals(discount.textGoodsDetails.getTop(), scrolledTo(discount.scrollView, discount.textGoodsDetails.getTop()));
        discount.rbGoods.performClick();
        assertEquals(0, scrolledTo(discount.scrollView, 0));

        discount.rlBottom.performClick();
        assertEquals(AppConstants.AgreementUrls.AGREEMENT_URL, startedUrl(discount));
    }

    @Test
    public void fiftyShowsItsNoticesAndTheCpsTipOnceADayAndBuys() {
        UserManager.getInstance().login(Accounts.loginBySms("13900004001")); // a member without a bound Taobao account
        FiftyBuyGoodsDetailFragment fifty = open("900104");
        assertEquals("立即购买", fifty.tvBottomRight.getText().toString());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof CpsDialog && tip.isShowing());
        tip.findViewById(R.id.iv_open).performClick(); // its button only closes it
        assertFalse(tip.isShowing());

        fifty.layoutGuize.performClick(); // the notices popup
        RecyclerView notices = popup(fifty).getContentView().findViewById(R.id.rv_main);
        assertEquals(3, notices.getAdapter().getItemCount());

        fifty.rlBottom.performClick(); // buy: a Taobao goods, so the binding comes first
        CallResult.idleUntil(() -> shadowOf(fifty.getActivity()).peekNextStartedActivity() != null);
        assertEquals(BindTbDialogActivity.class.getName(), shadowOf(fifty.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // the tip is not shown again the same day
        open("900104");
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CpsDialog).count());
    }
}
