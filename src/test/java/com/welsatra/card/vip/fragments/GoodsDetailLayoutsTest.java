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
    }
}
