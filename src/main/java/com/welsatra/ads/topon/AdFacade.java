/*
 * App-facing static entry point that keeps no state of its own. Setup stores placement lists in
 * AdConfig and starts the ad SDK, the Activity init starts TopOnManager's preload loop, switches
 * are written straight into TopOnManager, and show and request calls go to the reward-video and
 * native managers.
 */
package com.welsatra.ads.topon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.welsatra.ads.callback.AdListener;
import com.welsatra.ads.callback.CancelableAdCallback;
import com.welsatra.ads.developer.DeveloperManager;
import com.welsatra.ads.nativead.NativeAdManager;
import com.welsatra.ads.nativead.RewardVideoManager;
import com.welsatra.ads.placement.AdConfig;
import com.welsatra.ads.placement.NativeEntrance;
import com.welsatra.ads.placement.Placement;

import java.util.List;

public class AdFacade {

    /**
     * Placements are stored before the SDK starts, so the preload loop reads these lists from
     * AdConfig; chanel reaches the SDK as its "channel" custom entry.
     */
    public static void init(Application application, String chanel, String toponId, String toponKey,
                            List<Placement> interstitialPlacements, List<Placement> rewardPlacements,
                            List<NativeEntrance> nativeEntrances,
                            List<Placement> splashPlacement, List<Placement> videoPlacement) {
        AdConfig.Companion.getInstance().setPlacements(interstitialPlacements, rewardPlacements, nativeEntrances, splashPlacement, videoPlacement);
        TopOnManager.initSdk(application, toponId, toponKey, chanel);
    }

    /**
     * Throws RuntimeException on a null activity; calling again while the loop thread is alive
     * keeps the first context and starts no second loop.
     */
    public static void init(Activity activity) {
        TopOnManager.init(activity);
    }

    public static void setInitialized(boolean initialized) {
        TopOnManager.setInitialized(initialized);
    }

    /**
     * The ad switch from the online params (OnlineParamsManager.applyAdSwitch): while disabled the
     * preload loop requests no ads.
     */
    public static void setDisabled(boolean disabled) {
        TopOnManager.setDisabled(disabled);
    }

    public static boolean isReady(String adPlacementId) {
        return NativeAdManager.getInstance().isReady(adPlacementId);
    }

    public static void showRewardVideo(String adPlacementId, final CancelableAdCallback callback) {
        //开发者模式下，弹出dialog让开发者选择播放完成还是取消
        if (DeveloperManager.getInstance().getBoolean("AD_DEBUG_MODE", false)) {
            // On this path no ad is loaded or logged; the dialog's buttons call onComplete or
            // onCancel on the callback.
            AdFacade.showConfirmDialog(TopOnManager.getCurrentActivity(), callback);
        } else {
            RewardVideoManager.getInstance().showRewardVideo(adPlacementId, callback);
        }
    }

    public static NativeAdManager.AdLoader requestAd(String entrance, String adPlacementId, ViewGroup container, AdListener adListener, long duration) {
        // The facade takes adPlacementId before container while the manager takes container first;
        // keep this swap when editing either signature.
        return NativeAdManager.getInstance().requestAd(entrance, container, adPlacementId, adListener, duration);
    }

    private static void showConfirmDialog(Context context, CancelableAdCallback callback) {
        // With no arguments String.format returns the message unchanged; closing the dialog
        // without a button fires neither listener.
        new AlertDialog.Builder(context)
                .setTitle("播放广告")
                .setMessage(String.format("请选择广告播放完成状态："))
                .setPositiveButton("播放完成", new ConfirmClickListener(callback))
                .setNegativeButton("播放取消", new CancelClickListener(callback))
                .show();
    }
}
