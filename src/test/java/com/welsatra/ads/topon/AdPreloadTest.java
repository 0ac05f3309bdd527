package com.welsatra.ads.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welsatra.ads.nativead.InterstitialManager;
import com.welsatra.ads.nativead.NativeAdManager;
import com.welsatra.ads.nativead.RewardVideoManager;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.manager.OnlineParamsManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J76 / J80: the main screen's 30 s preload loop, its online ad switch, and each placement list in its own manager. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloadTest {

    private static boolean loaded(AdSlot2<?, ?> slot) {
        return slot != null && slot.getState() == TopOnManager.AdState.LoadSuccess;
    }

    @Test
    public void theLoopLoadsEachPlacementWhileTheAdSwitchIsOn() throws InterruptedException {
        Backend.get();
        // The switch as OnlineParamsManager.applyAdSwitch sets it, after the start's own online params reply.
        CallResult.idleUntil(() -> OnlineParamsManager.getInstance().isLoaded());
        AdFacade.setDisabled(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(300);
        CallResult.idleUntil(Duration.ofSeconds(1), () -> false);
        assertTrue(RewardVideoManager.getInstance().getAdMap().isEmpty());
        assertTrue(InterstitialManager.getInstance().getAdMap().isEmpty());
        assertTrue(NativeAdManager.getInstance().getAdMap().isEmpty());

        // Switched on, the loop's next round (30 s on) loads them all.
        AdFacade.setDisabled(false);
        CallResult.idleUntil(Duration.ofSeconds(5), () -> loaded(RewardVideoManager.getInstance().getAdMap().get("YOUR_REWARD_PLACEMENT_ID"))
                && loaded(InterstitialManager.getInstance().getAdMap().get("YOUR_INTERSTITIAL_PLACEMENT_ID"))
                && NativeAdManager.getInstance().isReady("float_coin_dialog"));
        assertTrue(loaded(RewardVideoManager.getInstance().getAdMap().get("YOUR_REWARD_PLACEMENT_ID")));
        assertTrue(loaded(InterstitialManager.getInstance().getAdMap().get("YOUR_INTERSTITIAL_PLACEMENT_ID")));
        assertEquals(3, NativeAdManager.getInstance().getAdMap().size());
    }
}
