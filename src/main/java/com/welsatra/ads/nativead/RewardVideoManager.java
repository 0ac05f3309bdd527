/*
 * Keeps one rewarded-video slot per placement, loads the slots, chooses which one to play and
 * draws a close button above a playing video. loadAd records each placement in a queue and starts
 * loading its slot when the slot is idle, failed, or loaded but no longer ready. showRewardVideo
 * uses the requested placement's slot if one exists, otherwise the first ready slot in queue
 * order, and hands it the caller's callback before showing. The map is shared with
 * RewardVideoListener, which removes and reloads entries as videos end.
 */
package com.welsatra.ads.nativead;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welsatra.ads.callback.CancelableAdCallback;
import com.welsatra.ads.topon.AdSlot2;
import com.welsatra.ads.topon.TopOnManager;
import com.ralradex.base.common.log.Logger;
import com.welsatra.ads.util.SharedPrefs;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

public class RewardVideoManager implements AdRegistry<CancelableAdCallback, ATRewardVideoAd> {
    String tag = "RewardVideoManager";
    static int rewardCount = 0;

    Map<String, AdSlot2<CancelableAdCallback, ATRewardVideoAd>> adMap = new HashMap<>();

    private static class InstanceHolder {
        static RewardVideoManager instance = new RewardVideoManager();
    }

    public static RewardVideoManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Placements in the order they were first passed to loadAd, with no duplicates; findPlayableAd
     * scans this list when the requested placement has no slot.
     */
    private List<String> placementQueue = new LinkedList<>();

    public List<String> getPlacementQueue() {
        return placementQueue;
    }

    public Map<String, AdSlot2<CancelableAdCallback, ATRewardVideoAd>> getAdMap() {
        return this.adMap;
    }

    public void loadAd(Context context, String placement) {
        if (!placementQueue.contains(placement)) {
            placementQueue.add(placement);
        }

        SharedPrefs.init(context, "RewardVideoManager");

        if (adMap == null) {
            adMap = new HashMap<>();
        }
        AdSlot2<CancelableAdCallback, ATRewardVideoAd> ad = TopOnManager.getOrCreate(placement, adMap, new RewardVideoFactory(this, context, placement));
        if (ad == null) {
            return;
        }
        // The last condition catches a slot marked LoadSuccess whose ad no longer reports ready
        // and loads it again. A ready slot or a showing slot is left alone.
        if (
            TopOnManager.AdState.Init.equals(ad.getState()) ||
                TopOnManager.AdState.LoadFail.equals(ad.getState()) ||
                TopOnManager.AdState.ShowFail.equals(ad.getState()) ||
                (TopOnManager.AdState.LoadSuccess.equals(ad.getState()) && ad.getAd() != null && !ad.getAd().isAdReady())
            ) {
            ad.startLoading();
        }
    }


    private AdSlot2<CancelableAdCallback, ATRewardVideoAd> findPlayableAd(String placement) {
        if (null == adMap) {
            Logger.error(tag, "mRewardAdMap is null");
            return null;
        }
        AdSlot2<CancelableAdCallback, ATRewardVideoAd> ad = adMap.get(placement);
        // A slot under the exact placement is returned whatever its state; the fallback scan runs
        // only when the placement has no slot.
        if (null != ad) {
            return ad;
        } else {
            // Fall back to any other loaded and still valid ad; expired ones are reloaded.
            for (String entrance : placementQueue) {
                ad = adMap.get(entrance);
                if (null != ad && TopOnManager.AdState.LoadSuccess.equals(ad.getState()) && ad.getAd() != null) {
                    if (ad.getAd().isAdReady()) {
                        return ad;
                    } else {
                        // A loaded slot that is not ready is marked LoadFail and its ad is
                        // reloaded, and the scan moves on to the next placement.
                        ad.setState(TopOnManager.AdState.LoadFail);
                        ad.getAd().load();
                    }
                }
            }
        }
        return null;
    }

    public void showRewardVideo(String entrance, CancelableAdCallback callback) {
        Logger.debug(tag, "showRewardVideo " + entrance);
        AdEventLogger.logShowRequest("Rewarded Video", entrance);
        AdSlot2<CancelableAdCallback, ATRewardVideoAd> ad = findPlayableAd(entrance);
        if (null == ad) {
            Logger.error(tag, "has no playable ad, entrance: " + entrance);
            if (callback != null) {
                callback.onFailed("has no playable ad, entrance: " + entrance);
            }
            return;
        }

        AdEventLogger.logShowReady("Rewarded Video", entrance);
        // The callback is set on the slot before show2, so the listener and presenter can take it
        // when the play ends or fails.
        ad.setListener(callback);
        ad.show2(entrance);
    }

    public void removeOverlayView(View view) {
        if (null == view) {
            return;
        }
        try {
            Context context = view.getContext();
            // A view is removed only when its context is an Activity. Errors, such as a view that
            // is no longer attached, are printed and ignored.
            if (context instanceof Activity) {
                ((Activity) context).getWindowManager().removeView(view);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public View createCloseButton(AdSlot2<CancelableAdCallback, ATRewardVideoAd> ad) {
        // Returns null, and so no button, when the ad manager is not set up or when any step below
        // throws, for example when there is no current activity.
        if (!TopOnManager.isInitialized()) {
            return null;
        }

        try {
            ImageView closeAdsBtn = new ImageView(TopOnManager.getCurrentActivity());
            closeAdsBtn.setBackgroundColor(Color.TRANSPARENT);
            closeAdsBtn.setImageResource(com.welsatra.card.vip.R.drawable.anythink_core_icon_close);
            closeAdsBtn.setAdjustViewBounds(true);
            closeAdsBtn.setOnClickListener(new CloseButtonClickListener(this, closeAdsBtn, ad));

            WindowManager.LayoutParams layoutParam = new WindowManager.LayoutParams();
            // Places a button 40 dp wide, 10 dp from the left and 30 dp from the top of the
            // activity's window, as a translucent sub-panel above the ad.
            layoutParam.x = dpToPx(10);
            layoutParam.y = dpToPx(30);
            layoutParam.width = dpToPx(40);
            layoutParam.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParam.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
            layoutParam.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParam.dimAmount = 0.0f;
            layoutParam.format = PixelFormat.TRANSLUCENT;

            TopOnManager.getCurrentActivity().getWindowManager().addView(closeAdsBtn, layoutParam);
            return closeAdsBtn;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Converts dp to pixels with the application's screen density and rounds to nearest by adding
     * 0.5 before truncating. For example, 10 dp at density 2.75 gives 27.5, then 28.0 after adding
     * 0.5, and so 28.
     */
    public static int dpToPx(float dp) {
        return (int) ((dp * TopOnManager.getApplication().getResources().getDisplayMetrics().density) + 0.5f);
    }
}
