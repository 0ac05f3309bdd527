/*
 * Turns ad lifecycle moments into analytics events: each method gets the reporter from
 * ReporterFactory, opens a named event, puts string keys and sends it at once, keeping no state
 * between calls. Per-source methods read the ad's fields from an AdRequest or from an SDK
 * ATAdInfo, while the lighter ones carry only adType and AdEntrance. Several event names are
 * shared by methods with different key sets, so the name alone does not fix which keys arrive.
 * Parameter order varies between (adType, entrance) and (entrance, adType), and the compiler
 * cannot catch a swap because both are strings.
 */
package com.welsatra.ads.nativead;

import com.welsatra.ads.analytics.AnalyticsReporter;
import com.welsatra.ads.analytics.ReporterFactory;
import com.welsatra.ads.request.AdRequest;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class AdEventLogger {

    /**
     * AdRequest forms map getAdType to adSource, getAdPlacementId to adPlacementId, getExtra to
     * adUnitId and getPrice to placementPrice; the adType key comes from the parameter instead.
     * The ad must be non-null here and in every per-source method, since its getters are called
     * unchecked. adType comes before entrance here, the reverse of the load methods.
     */
    public static void logShowRequest(String adType, String entrance, AdRequest ad) {
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("MopubAdFilled");
        event.put("adSource", ad.getAdType());
        event.put("adType", adType);
        event.put("adPlacementId", ad.getAdPlacementId());
        event.put("adUnitId", ad.getExtra());
        event.put("AdEntrance", entrance);
        event.put("placementPrice", ad.getPrice());
        // sdkVersion is sent as the string "3", not a number, in every event that carries it; the
        // timing and timeout events omit it.
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    /**
     * Shares MopubAdFilled with the AdRequest logShowRequest but adds no ad fields, so consumers
     * of that event see both shapes.
     */
    public static void onAdShow(String adType, String entrance) {
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("MopubAdFilled");
        event.put("adType", adType);
        event.put("AdEntrance", entrance);
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    /**
     * This three-argument form sends AdEachAdLoaded for one ad source; the two-argument
     * logLoadSuccess sends ToponAdLoaded, so the overload chosen changes the event name.
     */
    public static void logLoadSuccess(String entrance, String adType, AdRequest ad) {
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("AdEachAdLoaded");
        event.put("adSource", ad.getAdType());
        event.put("adType", adType);
        event.put("adPlacementId", ad.getAdPlacementId());
        event.put("adUnitId", ad.getExtra());
        event.put("AdEntrance", entrance);
        event.put("placementPrice", ad.getPrice());
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    /**
     * Per-source counterpart of logLoadRequest: AdEachStartLoad carries the AdRequest fields,
     * ToponStartLoadAd carries none.
     */
    public static void logLoadStart(String entrance, String adType, AdRequest ad) {
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("AdEachStartLoad");
        event.put("adSource", ad.getAdType());
        event.put("adType", adType);
        event.put("adPlacementId", ad.getAdPlacementId());
        event.put("adUnitId", ad.getExtra());
        event.put("AdEntrance", entrance);
        event.put("placementPrice", ad.getPrice());
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    /**
     * ToponAdClose has an AdRequest overload and an ATAdInfo overload; both send the same keys.
     */
    public static void logClose(String entrance, String adType, AdRequest ad) {
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("ToponAdClose");
        event.put("adSource", ad.getAdType());
        event.put("adType", adType);
        event.put("adPlacementId", ad.getAdPlacementId());
        event.put("adUnitId", ad.getExtra());
        event.put("AdEntrance", entrance);
        event.put("placementPrice", ad.getPrice());
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    /**
     * Every ATAdInfo overload maps getNetworkFirmId to adSource, getTopOnPlacementId to
     * adPlacementId, getAdsourceId to adUnitId and getEcpm to
     * placementPrice. Keep this mapping identical across them.
     */
    public static void logClose(String entrance, String adType, ATAdInfo ad) {
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("ToponAdClose");
        event.put("adSource", ad.getNetworkFirmId());
        event.put("adType", adType);
        event.put("adPlacementId", ad.getTopOnPlacementId());
        event.put("adUnitId", ad.getAdsourceId());
        event.put("AdEntrance", entrance);
        event.put("placementPrice", ad.getEcpm());
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    /**
     * MopubStartPlayAd is also sent by the ATAdInfo overload further down with the same keys.
     */
    public static void logShowStart(String entrance, String adType, AdRequest ad) {
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("MopubStartPlayAd");
        event.put("adSource", ad.getAdType());
        event.put("adType", adType);
        event.put("adPlacementId", ad.getAdPlacementId());
        event.put("adUnitId", ad.getExtra());
        event.put("AdEntrance", entrance);
        event.put("placementPrice", ad.getPrice());
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    /**
     * MopubClickAd has a matching ATAdInfo overload; change the key sets of both together.
     */
    public static void logClick(String entrance, String adType, AdRequest ad) {
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("MopubClickAd");
        event.put("adSource", ad.getAdType());
        event.put("adType", adType);
        event.put("adPlacementId", ad.getAdPlacementId());
        event.put("adUnitId", ad.getExtra());
        event.put("AdEntrance", entrance);
        event.put("placementPrice", ad.getPrice());
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    public static void logClick(String entrance, String adType, ATAdInfo ad) {
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("MopubClickAd");
        event.put("adSource", ad.getNetworkFirmId());
        event.put("adType", adType);
        event.put("adPlacementId", ad.getTopOnPlacementId());
        event.put("adUnitId", ad.getAdsourceId());
        event.put("AdEntrance", entrance);
        event.put("placementPrice", ad.getEcpm());
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    /** 上报广告播放消耗时间 */
    public static void logShowDuration(String adType, String adEntrance, long consumeTimes) {
        // consume goes out as the raw long with no sdkVersion; adType precedes adEntrance, as in
        // logLoadDuration.
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("play_consume");
        event.put("consume", consumeTimes);
        event.put("adType", adType);
        event.put("AdEntrance", adEntrance);
        event.send();
    }

    public static void logLoadTimeout(long timeOut) {
        // Carries only timeOut: no adType, entrance or sdkVersion.
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("splash_timeout");
        event.put("timeOut", timeOut);
        event.send();
    }

    /** 上报广告加载消耗时间 */
    public static void logLoadDuration(String adType, String adEntrance, long consumeTimes) {
        // Same keys as logShowDuration under load_consume, so only the event name tells load time
        // from play time.
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("load_consume");
        event.put("consume", consumeTimes);
        event.put("adType", adType);
        event.put("AdEntrance", adEntrance);
        event.send();
    }

    public static void logShowRequest(String adType, String entrance) {
        // This two-argument form sends MopubWantPlayAd, a different event from the AdRequest
        // overload's MopubAdFilled.
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("MopubWantPlayAd");
        event.put("adType", adType);
        event.put("AdEntrance", entrance);
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    public static void logLoadRequest(String entrance, String adType) {
        // Takes entrance before adType, unlike logShowRequest.
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("ToponStartLoadAd");
        event.put("adType", adType);
        event.put("AdEntrance", entrance);
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    /**
     * Two overloads share ToponAdLoadFailed. Only the AdError overload adds code, desc, platformCode and
     * platformMSG.
     */
    public static void logNoAdReady(String entrance, String adType) {
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("ToponAdLoadFailed");
        event.put("adType", adType);
        event.put("AdEntrance", entrance);
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    public static void logLoadSuccess(String entrance, String adType) {
        // Shares ToponAdLoaded with logToponLoaded, which adds the AdRequest fields.
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("ToponAdLoaded");
        event.put("AdEntrance", entrance);
        event.put("adType", adType);
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    public static void logToponLoaded(String entrance, String adType, AdRequest ad) {
        // Same event as the two-argument logLoadSuccess with per-source keys added, not the
        // AdEachAdLoaded of the three-argument one.
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("ToponAdLoaded");
        event.put("adSource", ad.getAdType());
        event.put("adType", adType);
        event.put("adPlacementId", ad.getAdPlacementId());
        event.put("adUnitId", ad.getExtra());
        event.put("AdEntrance", entrance);
        event.put("placementPrice", ad.getPrice());
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    public static void logShowReady(String adType, String entrance) {
        // Takes adType before entrance, as logShowRequest does.
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("MopubAdChance");
        event.put("adType", adType);
        event.put("AdEntrance", entrance);
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    public static void logReward(String entrance, String adType, ATAdInfo ad) {
        // ToponAdReward exists only in an ATAdInfo form, with the same field mapping as the other
        // ATAdInfo methods.
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("ToponAdReward");
        event.put("adSource", ad.getNetworkFirmId());
        event.put("adType", adType);
        event.put("adPlacementId", ad.getTopOnPlacementId());
        event.put("adUnitId", ad.getAdsourceId());
        event.put("AdEntrance", entrance);
        event.put("placementPrice", ad.getEcpm());
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    public static void logLoadFail(String adEntrance, String adType, AdError adError) {
        // adError is dereferenced for each of its four getters, so it must be non-null; no
        // ad-source keys are sent.
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("ToponAdLoadFailed");
        event.put("adType", adType);
        event.put("code", adError.getCode());
        event.put("desc", adError.getDesc());
        event.put("platformCode", adError.getPlatformCode());
        event.put("platformMSG", adError.getPlatformMSG());
        event.put("AdEntrance", adEntrance);
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    /**
     * errorCode and msg go out as code and desc, the same keys that the AdError overloads use.
     */
    public static void logLoadFailed(String adEntrance, String adType, int errorCode, String msg, AdRequest adRequest) {
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("AdEachLoadFailed");
        // Per-source failure: unlike ToponAdLoadFailed it carries the AdRequest fields but no
        // platform keys.
        event.put("adSource", adRequest.getAdType());
        event.put("adPlacementId", adRequest.getAdPlacementId());
        event.put("adUnitId", adRequest.getExtra());
        event.put("placementPrice", adRequest.getPrice());

        event.put("adType", adType);
        event.put("code", errorCode);
        event.put("desc", msg);
        event.put("AdEntrance", adEntrance);
        event.put("sdkVersion", String.valueOf(3));

        event.send();
    }

    public static void logShow(String entrance, String adType, ATAdInfo ad) {
        // Shares MopubStartPlayAd with the AdRequest logShowStart.
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("MopubStartPlayAd");
        event.put("adSource", ad.getNetworkFirmId());
        event.put("adType", adType);
        event.put("adPlacementId", ad.getTopOnPlacementId());
        event.put("adUnitId", ad.getAdsourceId());
        event.put("AdEntrance", entrance);
        event.put("placementPrice", ad.getEcpm());
        event.put("sdkVersion", String.valueOf(3));
        event.send();
    }

    /**
     * This overload has no platform fields. Use the AdError overload when the platform code is known.
     */
    public static void logShowFailed(String adEntrance, String adType, int errorCode, String msg) {
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("ToponAdPlayFailed");
        event.put("adType", adType);
        event.put("code", errorCode);
        event.put("desc", msg);
        event.put("AdEntrance", adEntrance);
        event.put("sdkVersion", String.valueOf(3));

        event.send();
    }

    public static void logShowFail(String adEntrance, String adType, AdError adError) {
        // adError must be non-null; each of its four getters is called directly.
        AnalyticsReporter.Event event = ReporterFactory.getReporter().newEvent("ToponAdPlayFailed");
        event.put("adType", adType);
        event.put("code", adError.getCode());
        event.put("desc", adError.getDesc());
        event.put("platformCode", adError.getPlatformCode());
        event.put("platformMSG", adError.getPlatformMSG());
        event.put("AdEntrance", adEntrance);
        event.put("sdkVersion", String.valueOf(3));

        event.send();
    }

    // Other names the callers use for the same events.

    public static void logStart(String entrance, String adType) {
        // logStart and onAdLoadStart both end in ToponStartLoadAd with no ad fields.
        logLoadRequest(entrance, adType);
    }

    public static void onAdLoadStart(String entrance, String adType) {
        logLoadRequest(entrance, adType);
    }

    public static void onAdLoaded(String entrance, String adType) {
        // Goes to the two-argument logLoadSuccess, so it sends ToponAdLoaded, not AdEachAdLoaded.
        logLoadSuccess(entrance, adType);
    }

    public static void onAdLoadFailed(String adEntrance, String adType, AdError adError) {
        logLoadFail(adEntrance, adType, adError);
    }

    public static void logRequest(String adType, String entrance) {
        // Both show-request aliases keep adType before entrance and send MopubWantPlayAd, never
        // the MopubAdFilled of the AdRequest form.
        logShowRequest(adType, entrance);
    }

    public static void onAdShowRequest(String adType, String entrance) {
        logShowRequest(adType, entrance);
    }

    public static void report(String adType, String entrance) {
        // Sends MopubAdChance through logShowReady.
        logShowReady(adType, entrance);
    }

    public static void logImpression(String entrance, String adType, AdRequest ad) {
        // The AdRequest impression goes to logShowStart and the ATAdInfo one below goes to
        // logShow; both send MopubStartPlayAd.
        logShowStart(entrance, adType, ad);
    }

    public static void onAdImpression(String entrance, String adType, ATAdInfo ad) {
        logShow(entrance, adType, ad);
    }

    public static void onAdClicked(String entrance, String adType, ATAdInfo ad) {
        // Reaches the ATAdInfo logClick, sending MopubClickAd.
        logClick(entrance, adType, ad);
    }
}
