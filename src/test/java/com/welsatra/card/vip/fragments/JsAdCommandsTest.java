/*
 * Drives a web page's JS bridge through the WebPageTest helpers. triggerAds returns an id, and
 * showAds with that id replies with a JSON code saying how the reward video ended.
 * showFloatCoinDialog shows a dialog holding a native ad and replies with the user's choice.
 * ATRewardVideoAd.standInPlayedToEnd is static, so the @After method puts it back to true.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.welsatra.ads.nativead.RewardVideoManager;
import com.welsatra.ads.topon.AdSlot2;
import com.welsatra.ads.topon.TopOnManager;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.widget.MyWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J51 / J79: a page's reward video (triggerAds, then showAds) and ad dialogs, and the JS replies that say how they ended. */
@RunWith(RobolectricTestRunner.class)
public class JsAdCommandsTest {

    /**
     * Restores the played-to-end setting after each test, so a test that sets it to false does not
     * carry that over to the next.
     */
    @After
    public void playToEndAgain() {
        ATRewardVideoAd.standInPlayedToEnd = true;
    }

    /**
     * Polls until some slot in RewardVideoManager's ad map reaches LoadSuccess; calling showAds
     * earlier would find no loaded video.
     */
    static void awaitRewardVideoLoaded() {
        CallResult.idleUntil(() -> {
            for (AdSlot2<?, ?> slot : RewardVideoManager.getInstance().getAdMap().values()) {
                if (slot.getState() == TopOnManager.AdState.LoadSuccess) return true;
            }
            return false;
        });
    }

    /**
     * Cuts out the text from the first '{' to the last '}' of the evaluated script and parses it.
     * For example, cb({"code":0}) gives {"code":0}.
     */
    private static JSONObject reply(String script) throws Exception {
        return new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
    }

    @Test
    public void rewardVideoPlayedToTheEndGrantsAndAClosedOneDoesNot() throws Exception {
        MyWebView web = WebPageTest.webView(WebPageTest.homePage());
        String id = WebPageTest.data(WebPageTest.call(web, "triggerAds",
                "{\"adsType\":\"rewardVideo\",\"entrance\":\"sign_video\"}")).getString("id");
        String show = "{\"id\":\"" + id + "\",\"testMode\":false}";

        awaitRewardVideoLoaded();
        JSONObject played = reply(WebPageTest.call(web, "showAds", show));
        // A video played to the end replies with code 0, and the entrance given to triggerAds is
        // echoed back.
        assertEquals(0, played.getInt("code"));
        assertEquals("sign_video", played.getJSONObject("data").getString("entrance"));

        // The closed video's slot was reloaded; this one is closed early.
        ATRewardVideoAd.standInPlayedToEnd = false;
        awaitRewardVideoLoaded();
        JSONObject closed = reply(WebPageTest.call(web, "showAds", show));
        // A video closed early replies with code 205, and the same entrance is still echoed.
        assertEquals(205, closed.getInt("code"));
        assertEquals("sign_video", closed.getJSONObject("data").getString("entrance"));
    }

    @Test
    public void floatCoinDialogShowsItsNativeAdAndRepliesTheUsersChoice() throws Exception {
        MyWebView web = WebPageTest.webView(WebPageTest.homePage());
        // invoke returns a trace string, and the later reply is recognised by containing it.
        String trace = WebPageTest.invoke(web, "showFloatCoinDialog",
                "{\"title\":\"恭喜获得\",\"content\":\"+100金币\",\"subtitle\":\"看视频再领\",\"commitBtn\":\"领取\",\"entrance\":\"float_coin\"}");
        // Waits both for a dialog to exist and for its native ad view to be inflated, since the ad
        // arrives after the dialog does.
        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.native_ad_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup adArea = dialog.findViewById(R.id.adContainer);
        assertEquals("广告 YOUR_NATIVE_PLACEMENT_ID", ((TextView) adArea.findViewById(R.id.native_ad_title)).getText().toString());

        dialog.findViewById(R.id.confirmBtn).performClick();
        String[] reply = new String[1];
        // The assignment inside the lambda keeps the latest evaluated script, and the wait
        // continues until a script containing this call's trace shows up, so earlier replies are
        // skipped.
        CallResult.idleUntil(() -> (reply[0] = Shadows.shadowOf(web).getLastEvaluatedJavascript()) != null && reply[0].contains(trace));
        assertEquals("commit", WebPageTest.data(reply[0]).getString("userChoice"));
    }
}
