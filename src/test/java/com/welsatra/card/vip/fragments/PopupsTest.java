package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.AdviseCollectActivity;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.manager.OnlineParamsManager;
import com.welsatra.card.vip.manager.PopupQueue;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.my.MyOrderActivity;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.AchievementInfoRespBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.welsatra.card.vip.widget.MyWebView;
import com.welsatra.card.vip.widget.checkin.AchievementDialog;
import com.welsatra.card.vip.widget.checkin.AchievementDialog2;
import com.welsatra.card.vip.widget.checkin.AdviseDialog;
import com.welsatra.card.vip.widget.checkin.AppScoreDialog;
import com.welsatra.card.vip.widget.checkin.CheckInDialog;
import com.welsatra.card.vip.widget.checkin.CpsDialog;
import com.welsatra.card.vip.widget.checkin.FirstWxBindDialog;
import com.welsatra.card.vip.widget.checkin.FloatCoinDialog;
import com.welsatra.card.vip.widget.checkin.ScoreDialog;
import com.welsatra.card.vip.widget.checkin.ScoreRewardDialog;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.Collections;

import lib.ui.dialog.DialogBuilder;

import net.torbeto.ServiceCall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Popups and rewards: check-in (J54), float coin (J55), new-user red packet (J57), achievement results (J58),
 * WeChat-bind prompt (J59), app score (J60), the dialog builders (J61).
 */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    @After
    public void playVideosToTheEndAgain() {
        ATRewardVideoAd.standInPlayedToEnd = true;
    }

    /** Waits until a dialog of the type is the latest one shown. */
    static <T extends Dialog> T showing(Class<T> type) {
        CallResult.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(type.getSimpleName() + " shown", type.isInstance(ShadowDialog.getLatestDialog()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The next started activity of the given class (others started before it are skipped). */
    static Intent started(Class<?> type) {
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The data of a call to the stand-in server through the app's own API. */
    static <P, D> D fetch(ServiceCall<P, RespBean<D>> call) {
        CallResult<P, RespBean<D>> result = new CallResult<>();
        call.enqueue(result);
        return result.await().response.get().body().getData();
    }

    static UserApi api() {
        return ApiClient.getInstance().createService(UserApi.class);
    }

    /** Logs a phone in and loads its achievements, as the main screen does first. */
    static Activity loggedIn(String phone) {
        UserManager.getInstance().login(Accounts.loginBySms(phone));
        UserManager.getInstance().setAchievement(fetch(api().getAchievementInfo()));
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The reward video of the ad stand-in, played to the end or closed early, on the user's tap. */
    static void playVideo(boolean toTheEnd, View tap) {
        JsAdCommandsTest.awaitRewardVideoLoaded();
        ATRewardVideoAd.standInPlayedToEnd = toTheEnd;
        tap.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** J54: today's check-in popup comes through the queue with a native ad in its ad area and leads to the check-in page. */
    @Test
    public void checkInPopupShowsItsNativeAdAndOpensTheCheckInPage() {
        CheckInDialog.showLoading();
        HomeFragmentTest.startHome("13900013006");
        CheckInDialog checkIn = showing(CheckInDialog.class);
        ViewGroup ad = checkIn.findViewById(R.id.float_dialog_ads);
        CallResult.idleUntil(() -> ad.getChildCount() > 0);
        assertEquals(1, ad.getChildCount());
        assertEquals(View.VISIBLE, checkIn.findViewById(R.id.ad_icon_layout).getVisibility());

        checkIn.findViewById(R.id.close).performClick();
        assertEquals(AppConstants.AgreementUrls.CHECK_IN_PAGE_URL, started(BaseWebViewActivity.class).getStringExtra("url"));
        assertFalse(checkIn.isShowing());
    }

    /**
     * J55: once today's check-in popup is done, the next main screen brings the float-coin popup; a closed
     * video adds nothing, one played to the end adds the shown gold on the server and in the My tab.
     */
    @Test
    public void floatCoinVideoPlayedToTheEndAddsTheShownGold() {
        CheckInDialog.showLoading();
        FloatCoinDialog.resetShown();
        HomeFragmentTest.startHome("13900013007");
        showing(CheckInDialog.class).findViewById(R.id.checkin_close_tv).performClick();
        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_help) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_help).performClick(); // the new-user red packet

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FloatCoinDialog coin = showing(FloatCoinDialog.class);
        String shown = text(coin, R.id.coins); // "+N金币"
        int gold = Integer.parseInt(shown.substring(1, shown.indexOf('金')));
        assertTrue(gold >= 50 && gold < 200);

        playVideo(false, coin.findViewById(R.id.close));
        assertEquals(main.getString(R.string.text_reward_ad_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(0, gold());
        playVideo(true, coin.findViewById(R.id.close));
        CallResult.idleUntil(() -> "恭喜获得".equals(text(coin, R.id.title)));
        assertEquals(gold, gold());

        View my = MainTabsTest.tapTab(main, 4, MyFragment.class).getView();
        String yuan = String.format(java.util.Locale.getDefault(), "¥%.2f", gold / 100.0);
        CallResult.idleUntil(() -> yuan.equals(((TextView) my.findViewById(R.id.tv_total_coin_earnings)).getText().toString()));
        assertEquals(yuan, ((TextView) my.findViewById(R.id.tv_total_coin_earnings)).getText().toString());
    }

    /** J57: the page's new-user red packet: a closed video grants nothing; played to the end, 20000 gold and the page hears "commit". */
    @Test
    public void newUserRedPacketVideoPlayedToTheEndGrantsItsGold() throws Exception {
        MyWebView web = WebPageTest.webView(WebPageTest.openPage(loggedIn("13900013008"), Backend.get().url() + "/h5/excitation.html", "", "1"));
        String trace = WebPageTest.invoke(web, "showNewUserDilaog", "{}");
        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_get_gift_pack) != null);
        Dialog entry = ShadowDialog.getLatestDialog();

        playVideo(false, entry.findViewById(R.id.iv_get_gift_pack));
        assertEquals(0, gold());
        playVideo(true, entry.findViewById(R.id.iv_get_gift_pack));
        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_check_in) != null);
        assertEquals(20000, gold());
        assertFalse(entry.isShowing());

        ShadowDialog.getLatestDialog().findViewById(R.id.iv_check_in).performClick();
        CallResult.idleUntil(() -> String.valueOf(Shadows.shadowOf(web).getLastEvaluatedJavascript()).contains(trace));
        assertTrue(Shadows.shadowOf(web).getLastEvaluatedJavascript().contains("\"userChoice\":\"commit\""));
    }

    /** J58: the server's zero-buy and fifty-yuan results show in turn, lead to my orders and are marked shown on the server. */
    @Test
    public void achievementResultsShowTheServersAmountsAndOpenMyOrders() {
        UserManager.getInstance().clearAchievement(); // as in a new process: not the last test's user's
        UserManager.getInstance().login(Accounts.loginBySms("13900013001"));
        Robolectric.buildActivity(MainActivity.class).setup();

        Dialog zero = showing(AchievementDialog2.class);
        assertEquals("29.9", text(zero, R.id.tv_money));
        zero.findViewById(R.id.tv_look).performClick();
        assertEquals(2, started(MyOrderActivity.class).getIntExtra("type", -1)); // pdd
        assertFalse(zero.isShowing());

        Dialog fifty = showing(AchievementDialog.class);
        assertEquals("56.8", text(fifty, R.id.tv_money));
        assertEquals("¥6.8", text(fifty, R.id.tv_base_reward_amount));
        assertEquals("¥50", text(fifty, R.id.tv_fist_cps_reward_amount));
        fifty.findViewById(R.id.iv_check).performClick();
        assertEquals(0, started(MyOrderActivity.class).getIntExtra("type", -1)); // tb

        CallResult.idleUntil(() -> {
            AchievementInfoRespBean a = fetch(api().getAchievementInfo());
            return a.isShowZeroBuy() && a.isShowFiftyReward();
        });
        AchievementInfoRespBean onServer = fetch(api().getAchievementInfo());
        assertTrue(onServer.isShowZeroBuy() && onServer.isShowFiftyReward());
    }

    /** J58: a result call that fails (server unreachable) ends the dialog through the queue, so the next popup shows. */
    @Test
    public void aFailedResultCallReleasesThePopupQueue() throws Exception {
        Activity activity = loggedIn("13900013003");
        CheckInDialog.showLoading();
        for (String key : new String[]{"login_welcome", "update", "zero_shop", "new_user_benefit"}) PopupQueue.removeFromQueue(key);
        int port = URI.create(Backend.get().url()).getPort();
        Backend.get().stop();
        try {
            AchievementDialog fifty = new AchievementDialog(activity);
            PopupQueue.enqueueTaskByKey(fifty, "fifty_reward");
            CheckInDialog next = new CheckInDialog(activity);
            PopupQueue.enqueueTaskByKey(next, "check_in");
            assertTrue(showing(CheckInDialog.class) == next);
            assertFalse(fifty.isShowing());
        } finally {
            Backend.get().start(port);
        }
    }

    /** J59: a member's first WeChat-bind prompt comes last through the queue and opens the bind page. */
    @Test
    public void firstWeChatBindPromptOpensTheBindPage() {
        FirstWxBindDialog.showOnce();
        CheckInDialog.showLoading();
        Accounts.loginBySms("13900013002");
        UserManager.getInstance().login(Accounts.loginBySms("13900013002")); // a returning member: no welcome screen
        Robolectric.buildActivity(MainActivity.class).setup();
        showing(CheckInDialog.class).findViewById(R.id.checkin_close_tv).performClick();
        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_help) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_help).performClick(); // the new-user red packet

        Dialog prompt = showing(FirstWxBindDialog.class);
        prompt.findViewById(R.id.iv_open).performClick();
        assertEquals(AppConstants.AgreementUrls.WX_BIND_PAGE, started(BaseWebViewActivity.class).getStringExtra("url"));
        assertFalse(prompt.isShowing());
    }

    static long gold() {
        return fetch(api().getUserInfo()).getTotalGoldBalance();
    }

    static Dialog scorePrompt(String phone) throws Exception {
        Activity from = loggedIn(phone);
        MyWebView web = WebPageTest.webView(WebPageTest.openPage(from, Backend.get().url() + "/h5/excitation.html", "", "1"));
        WebPageTest.call(web, "showScoreDialog", "{}"); // the page's JS thread: the prompt shows on the main thread
        return showing(AppScoreDialog.class);
    }

    /** J60: rating reaches the score reward (+100 gold on the server); advice reaches the form, which refuses an empty one, then the reward. */
    @Test
    public void scorePromptsRatingAndAdviceReachTheirReward() throws Exception {
        scorePrompt("13900013004").findViewById(R.id.view_positive).performClick();
        showing(ScoreDialog.class).findViewById(R.id.view_positive).performClick();
        Dialog reward = showing(ScoreRewardDialog.class);
        reward.findViewById(R.id.reward).performClick();
        CallResult.idleUntil(() -> !reward.isShowing());
        assertEquals(100, gold());

        scorePrompt("13900013005").findViewById(R.id.tv_normal).performClick();
        Dialog advise = showing(AdviseDialog.class);
        advise.findViewById(R.id.view_positive).performClick();
        AdviseCollectActivity activity = Robolectric.buildActivity(AdviseCollectActivity.class, started(AdviseCollectActivity.class)).setup().get();
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("意见不能为空哦~", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_advise)).setText("多一些家居好物");
        activity.findViewById(R.id.tv_submit).performClick();
        showing(ScoreRewardDialog.class).findViewById(R.id.reward).performClick();
        CallResult.idleUntil(activity::isFinishing);
        assertEquals(100, gold());
    }

    /** J61: with the online ad switch off the guard refuses an ad dialog and the queue moves on; the sizes dialogs and sheets set apply. */
    @Test
    public void adSwitchOffHidesAdDialogsAndSetSizesApply() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Field params = OnlineParamsManager.class.getDeclaredField("params");
        params.setAccessible(true);
        Object before = params.get(OnlineParamsManager.getInstance());
        params.set(OnlineParamsManager.getInstance(), Collections.singletonMap("ad_enable", false));
        try {
            CheckInDialog.showLoading();
            for (String key : new String[]{"login_welcome", "update", "zero_shop", "fifty_reward", "new_user_benefit"}) PopupQueue.removeFromQueue(key);
            CheckInDialog checkIn = new CheckInDialog(activity);
            PopupQueue.enqueueTaskByKey(checkIn, "check_in");
            DialogBuilder next = new DialogBuilder(activity).setMessage("next");
            PopupQueue.enqueueTaskByKey(next, "cash_dialog");
            for (String key : new String[]{"float_coin", "new_user_gift"}) PopupQueue.removeFromQueue(key);
            assertFalse(checkIn.isShowing());
            assertTrue(next.getDialog().isShowing());
        } finally {
            params.set(OnlineParamsManager.getInstance(), before);
        }

        CpsDialog cps = new CpsDialog(activity);
        cps.show();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) cps.getWindow().getDecorView().getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, lp.width);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, lp.height);
    }
}
