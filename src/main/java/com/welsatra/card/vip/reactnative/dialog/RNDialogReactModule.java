/*
 * Native module exposed to JavaScript as "BcbuyDialogManager", bridging a script-driven popup flow
 * and native dialogs. JavaScript calls the ReactMethods, and native code reports back by emitting
 * device events through the static applicationContext. Every emitter returns silently until
 * setApplicationContext has stored that context. A dialog's normal path is dialogShow, then
 * type-specific handling or showNativeDialogStatic, then onDialogDismiss/dialogDismiss, then
 * dialogFinish, which tells the script the flow ended. Activities and contexts are looked up from
 * a string appContextToken through ActivityRegistry.
 */
package com.welsatra.card.vip.reactnative.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.bean.PkgUpdateBean;
import com.welsatra.card.vip.fragments.HomeFragment;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.manager.UrlRouter;
import com.welsatra.card.vip.manager.UpdateHelper;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.module.dialog.DialogFlowManager;
import com.welsatra.card.vip.net.bean.ChannelInfo;
import com.welsatra.card.vip.net.bean.TklSearchReqBean;
import com.welsatra.card.vip.net.bean.jd.ActivityPopup;
import com.welsatra.card.vip.reactnative.base.ActivityRegistry;
import com.welsatra.card.vip.widget.dialog.InterstitialAdDialog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.utils.TimeUtils;
import com.ralradex.base.common.util.TaskExecutor;
import com.ralradex.base.common.fragment.DelegateFragment;

import com.welsatra.ads.topon.AdFacade;

import org.json.JSONException;
import org.json.JSONObject;

public class RNDialogReactModule extends ReactContextBaseJavaModule {
    /**
     * Static so the static emitters can reach it. It stays null until setApplicationContext runs,
     * and each emitter checks it first.
     */
    static ReactApplicationContext applicationContext;
    /**
     * Created lazily by getInstance; volatile so the double-checked creation publishes a fully
     * built object.
     */
    private static volatile RNDialogReactModule instance;
    /**
     * Written from JavaScript through isEnableShowGuessGoodsDialog and read through the static
     * getter; false until JavaScript sets it.
     */
    private static boolean isGuessLikeDialogEnable;
    /**
     * React methods are not called on the main thread, so dialogShow posts its dialog work through
     * this main-looper handler.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 只是用于与js交互的管理类
     */
    private RNDialogReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 配置工作项目信息
     *
     * @param activity        原生的activity对象
     * @param appContextToken activity注册的token
     */
    public static void configAnchorProject(Activity activity, String jsComponentName, String appContextToken) {
        // Before a context is stored the event is dropped and nothing is sent.
        if (applicationContext == null) {
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("pageName", jsComponentName);
        writableMap.putString("appContextToken", appContextToken);
        // With no channel info, an empty "channelInfo" map is still sent, so the script always
        // receives that key.
        ChannelInfo channelInfo = UserManager.getInstance().getUserInfo().getChannelInfo();
        WritableMap params = Arguments.createMap();
        if (channelInfo != null) {
            params.putString("channel", channelInfo.getChannel());
            params.putString("adPageType", channelInfo.getAdPageType());
            params.putString("businessType", channelInfo.getBusinessType());
            params.putString("sellingType", channelInfo.getSellingType());
        }
        writableMap.putMap("channelInfo", params);
        applicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("configAnchorScene", writableMap);
    }

    final WritableMap createRewardCallbackParams(boolean isSuccess) {
        // Single-key map, for example {isSuccess: true}.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putBoolean("isSuccess", isSuccess);
        return writableMap;
    }

    @NonNull
    @Override
    public String getName() {
        return "BcbuyDialogManager";
    }

    public static boolean isGuessLikeDialogEnable() {
        return isGuessLikeDialogEnable;
    }

    /**
     * 通知js初始化AnchorSceneManager
     */
    public static void anchorProjectManagerInit() {
        ReactContext anchorContext = RNDialogReactModule.applicationContext;
        if (anchorContext == null)
            return;
        anchorContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("AnchorSceneManagerInit", null);
    }

    public static RNDialogReactModule getInstance(ReactApplicationContext reactContext) {
        // The first caller's context builds the instance; later calls return it and ignore their
        // argument.
        if (instance == null)
            synchronized (RNDialogReactModule.class) {
                if (instance == null)
                    instance = new RNDialogReactModule(reactContext);
            }
        return instance;
    }


    @ReactMethod
    public void isStartNativeDialogFlow(ReadableMap params) {

    }

    @ReactMethod
    public void showNativeDialog(String appContextToken, String dialogType, ReadableMap params,
                                 String dialogToken, String backgroundPageType, Callback callback) {
        // Calls from JavaScript ask for an ad (needShowAD true), while the fallback in dialogShow
        // passes false.
        showNativeDialogStatic(appContextToken, dialogType, params, dialogToken,
                backgroundPageType, callback, true);
    }

    @ReactMethod
    public void dialogShow(ReadableMap map) {
        // 切换到主线程
        mMainHandler.post(() -> {
            Logger.log("dialogShowShow", map.toString());

            String appContextToken = map.getString("appContextToken");
            String dialogToken = map.getString("dialogToken");
            String dialogType = map.getString("dialogType");

            // Null when the token is not registered. For GuessGoodsDialog a null activity fails
            // the instanceof test and the flow ends immediately.
            Activity activity = ActivityRegistry.getInstance().getActivity(appContextToken);

            switch (dialogType) {
                case "GuessGoodsDialog":
                    // 如果是搜索 阻断粘贴板弹窗
                    String params = map.getString("params");
                    // A "FromUri" marker in params skips the clipboard search, as does disabled
                    // clipboard search or a non-FragmentActivity host. When the search runs, the
                    // flow ends only in its result callback.
                    if (params != null && !isInstallAttr(params)) {
                        if (activity instanceof FragmentActivity && UserManager.getInstance().isClipboardSearchEnabled()) {
                            searchClipBoard((FragmentActivity) activity, params,
                                    (requestCode, resultCode, data) -> {
                                        onDialogDismiss(map);
                                        dialogFinish(map);
                                    });
                        } else {
                            onDialogDismiss(map);
                            dialogFinish(map);
                        }
                    } else {
                        onDialogDismiss(map);
                        dialogFinish(map);
                    }
                    break;
                case "InterstitialAdDialog":
                    InterstitialAdDialog interstitialAdDialog = new InterstitialAdDialog(
                            ActivityRegistry.getInstance().getActivity(appContextToken));
                    // The flow ends only when the ad dialog is dismissed, however that happens.
                    interstitialAdDialog.setOnDismissListener(dialog -> {
                        onDialogDismiss(map);
                        dialogFinish(map);
                    });
                    interstitialAdDialog.show();

                    break;
                case "UpdateDialog":
                    // A missing map or key throws, and the catch below still ends the flow so the
                    // script is not left waiting.
                    ReadableMap paramsMap = map.getMap("params");
                    try {
                        PkgUpdateBean update = new PkgUpdateBean();
                        update.setDesc(paramsMap.getString("desc"));
                        update.setApkUrl(paramsMap.getString("apkUrl"));
                        update.setForce(paramsMap.getBoolean("force"));

                        update.setLoadPageUrl(paramsMap.getString("loadPageUrl"));
                        update.setNewVersion(paramsMap.getString("newVersion"));
                        update.setMd5(paramsMap.getString("md5"));
                        // The update prompt goes to the app's popup queue, which shows it; the
                        // script's flow ends here.
                        UpdateHelper.deliverUpdateResult(ActivityRegistry.getInstance().getContext(appContextToken),
                                true, update, false);
                        onDialogDismiss(map);
                        dialogFinish(map);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        onDialogDismiss(map);
                        dialogFinish(map);
                    }
                    break;
                default:
                    // Other types go to the generic native path with the whole map as params, the
                    // map's "backgroundPageType" value and no callback.
                    showNativeDialogStatic(appContextToken, dialogType, map, dialogToken,
                            map.getString("backgroundPageType"), null, false);
                    break;
            }
        });
    }


    public void onDialogDismiss(ReadableMap dialogMap) {
        // Delegates unchanged to the ReactMethod, so native listeners and JavaScript share one
        // dismissal path.
        dialogDismiss(dialogMap);
    }

    /**
     * 操作顺序
     *
     * 展示弹窗
     * dialogShow
     * showNativeDialogStatic       执行弹窗展示
     * dialogDismiss                展示后弹窗取消调用
     * onDialogDismiss              转调 dialogDismiss
     * dialogFinish                 最终调用 告诉 js 功能结束
     */
    @ReactMethod
    public void dialogDismiss(ReadableMap params) {
        Logger.log("dialogDismiss", params.toString());

        // Closes the matching native dialog with no callback, then forwards the same map to
        // JavaScript as the "dialogDismiss" event.
        dismissNativeDialog(params.getString("appContextToken"),
                params.getString("dialogToken"), null);
        // 同时提交到js层
        ReactContext anchorContext = RNDialogReactModule.applicationContext;
        if (anchorContext != null) {
            anchorContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("dialogDismiss", Arguments.makeNativeMap(params.toHashMap()));
        }
    }

    @ReactMethod
    public void dialogFinish(ReadableMap params) {
        // The map is rebuilt from its hash-map form as a fresh native map before it is emitted.
        WritableNativeMap nativeMap = Arguments.makeNativeMap(params.toHashMap());
        if (applicationContext != null) {
            Logger.log("==========dialogFinish", params.toString());
            applicationContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("dialogFinish", nativeMap);
        }
    }

    @ReactMethod
    public void showRewardVideo(ReadableMap arg0, Callback callback) {
        // Reads the "entrance" key; the result reaches the JS callback through
        // RewardVideoCallback, which gets this module too.
        AdFacade.showRewardVideo(arg0.getString("entrance"),
                new RewardVideoCallback(this, callback));
    }

    @ReactMethod
    public void dismissNativeDialog(String appContextToken, String dialogToken, Callback callback) {
        // When the token is found, a dismissal listener carrying the callback is set first. Only a
        // showing dialog is dismissed now; one not yet showing gets a show listener instead.
        Dialog dialog = DialogManager.getInstance().findDialog(dialogToken);
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogDismissListener(this, callback));

            if (!dialog.isShowing()) {
                dialog.setOnShowListener(new DialogShowListener(this));
            } else {
                dialog.dismiss();
            }
        } else {
            if (callback != null) {
                JSONObject object = new JSONObject();
                try {
                    object.putOpt("ErrorMsg", "dialogNotFound");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unknown tokens reach the callback as the error string
                // {"ErrorMsg":"dialogNotFound"} and a null second argument.
                callback.invoke(object.toString(), null);
            }
        }
    }

    @ReactMethod
    public void closeAllNativeDialog() {
        Log.e("testDialog", "closeAllNativeDialog");
        // Dismisses every dialog DialogManager returns, with no per-dialog callback.
        for (Dialog itemDialog : DialogManager.getInstance().getAllDialogs()) {
            itemDialog.dismiss();
        }

    }

    @ReactMethod
    public void startNativeDialogFlow(String questId) {
        Log.e("testDialog", questId + " startNativeDialogFlow");
        DialogFlowManager.getInstance().startFlow(questId);
    }

    /**
     * 通知rn清除规则数据
     */
    public static void removeRuleData() {
        ReactContext anchorContext = RNDialogReactModule.applicationContext;
        if (anchorContext == null) {
            return;
        }

        anchorContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("removeRuleData", null);
    }

    /**
     * 获取对应弹窗页数据
     */
    @ReactMethod
    public void getRuleConfigData(String dialogType, Callback callback) {
        // A null type answers with an empty callback. Unlisted types never invoke the callback at
        // all.
        if (dialogType == null) {
            if (callback != null)
                callback.invoke();
            return;
        }
        switch (dialogType) {
            case "":
                // The empty-string type returns the general user data from getNormalData.
                callback.invoke(null, getNormalData());
                break;
            case "getNewUserZPData":
                callback.invoke(null, getNewUserZPData());
                break;
            case "getHomePageLayoutData":
                callback.invoke(null, getHomePageLayoutData());
                break;
        }
    }

    /**
     * 获取首页布局数据
     */
    private WritableMap getHomePageLayoutData() {
        WritableMap writableMap = Arguments.createMap();
        String url = "client://home_view?tab=shopping_privilege";
        // The fixed client URL is passed through UrlRouter before being returned.
        writableMap.putString("newUserClientUrl", UrlRouter.getInstance().transformUrl(url));
        return writableMap;
    }

    /**
     * 获取新用户落地页专享(组成:redEnvUrl + redEnvUrlText +redEnvClientUrl = 新用户专享)
     */
    private WritableMap getNewUserZPData() {
        WritableMap writableMap = Arguments.createMap();
        //新用户落地页活动记录
        if (HomeFragment.getPopupInfo() != null && HomeFragment.getPopupInfo().getPopup() != null && HomeFragment
                .getPopupInfo().getPopup().size() >= 1) {
            ActivityPopup activityPopup = HomeFragment.getPopupInfo().getPopup().get(0);
            if (activityPopup == null) {
                return writableMap;
            }
            writableMap.putString("redEnvUrl", activityPopup.getActivityUrl());
            writableMap.putString("redEnvUrlText", activityPopup.getBottomText());
            writableMap.putString("redEnvClientUrl", activityPopup.getClientUrl());
        }
        return writableMap;
    }

    private WritableMap getNormalData() {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("startUpTimes", UserManager.getInstance().getOpenTimes());
        writableMap.putString("groupId", UserManager.getInstance().getUserInfo().getGroupId());
        // True when the stored last login time falls on today, per TimeUtils.isToday.
        writableMap.putBoolean("isFirstLogin", TimeUtils.isToday(UserManager.getInstance().getUserInfo().getLastLoginTime()));
        writableMap.putString("appVersion", UpdateHelper.getAppVersionName(BcBuyApplication.getAppContext()));
        return writableMap;
    }

    /**
     * 由js控制是否允许展示猜你喜欢弹窗
     *
     * @param isShowGC 是否允许展示
     */
    @ReactMethod
    public void isEnableShowGuessGoodsDialog(boolean isShowGC) {
        isGuessLikeDialogEnable = isShowGC;
    }

    public static void onPureNativeDialogDismiss(String appContextToken, String dialogToken) {
        // Skipped when the token is null or the React instance is not active; dialogToken may
        // still be null.
        if (appContextToken == null)
            return;
        ReactContext anchorContext = applicationContext;
        if (anchorContext == null || !anchorContext.hasActiveCatalystInstance())
            return;
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("appContextToken", appContextToken);
        writableMap.putString("dialogToken", dialogToken);
        applicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("onPureNativeDialogDismiss", writableMap);
    }

    public static void onPureNativeDialogShow(String appContextToken, String dialogToken) {
        // Same checks and payload as onPureNativeDialogDismiss, sent under a different event name.
        if (appContextToken == null)
            return;
        ReactContext anchorContext = applicationContext;
        if (anchorContext == null || !anchorContext.hasActiveCatalystInstance())
            return;
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("appContextToken", appContextToken);
        writableMap.putString("dialogToken", dialogToken);
        applicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("onPureNativeDialogShow", writableMap);
    }

    public RNDialogReactModule setApplicationContext(ReactApplicationContext applicationContext) {
        // Writes the shared static field, so it enables the emitters of every caller. It returns
        // this so it can be chained after getInstance.
        RNDialogReactModule.applicationContext = applicationContext;
        return RNDialogReactModule.this;
    }

    public static void showRNDialog(String appContextToken, String dialogToken, String dialogType) {
        // Asks the script to show its own dialog for the given type; it sends nothing unless the
        // token and an active React instance are both present.
        if (appContextToken == null)
            return;
        ReactContext anchorContext = applicationContext;
        if (anchorContext == null || !anchorContext.hasActiveCatalystInstance())
            return;
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("appContextToken", appContextToken);
        writableMap.putString("dialogToken", dialogToken);
        writableMap.putString("dialogType", dialogType);
        applicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("showRNDialog", writableMap);
    }

    /**
     * 发起端弹窗.返回相应
     *
     * @param context   发起事件的上下文,用于查找其appContextToken
     * @param eventName 发送给js的事件名
     * @param data      附带的参数
     */
    public static void sendDialogEvent(Context context, final String eventName, ReadableMap data) {
        if (context == null || eventName == null)
            return;
        WritableMap writableMap = Arguments.createMap();
        ActivityRegistry instance = ActivityRegistry.getInstance();
        // The context is mapped back to its registered token; an unregistered context sends
        // nothing.
        String appContextToken = instance.getToken(context);
        if (appContextToken == null)
            return;
        writableMap.putString("appContextToken", appContextToken);
        // Optional data goes under the key "param".
        if (data != null)
            writableMap.putMap("param", data);
        if (applicationContext != null && applicationContext.hasActiveCatalystInstance()) {
            applicationContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, writableMap);
        }
    }

    @ReactMethod
    public void onGraphReady(Callback callback) {

    }

    private void searchClipBoard(FragmentActivity fragmentActivity, String content,
                                 DelegateFragment.OnActivityResultListener callback) {
        // Sends the text as the search request's tkl field. SearchClipBoardCallback receives this
        // module, the activity, the text and the listener that ends the dialog flow.
        MainApi searchApi = ApiClient.getInstance().createService(MainApi.class);
        TklSearchReqBean tklSearchReqBean = new TklSearchReqBean();
        tklSearchReqBean.setTkl(content);

        searchApi.searchTkl(tklSearchReqBean).enqueue(new SearchClipBoardCallback(this, fragmentActivity,
                callback, content));
    }

    public static void showNativeDialogStatic(String appContextToken, String dialogType,
                                              ReadableMap params, String dialogToken,
                                              String backgroundPageType, Callback callback,
                                              boolean needShowAD) {
        final ReadableMap readableMap = params;
        final String dialogTypeTemp = dialogType;
        final Callback callbackTemp = callback;
        final String dialogTokenTemp = dialogToken;
        final String appContextTokenTemp = appContextToken;
        final String backgroundPageTypeTemp = backgroundPageType;
        final boolean needShowADTemp = needShowAD;
        // All arguments go unchanged to a NativeDialogRunnable run on the UI thread, so this
        // static entry point may be called from any thread.
        TaskExecutor.runOnUiThread(new NativeDialogRunnable(
                callbackTemp, appContextTokenTemp, dialogTokenTemp, dialogTypeTemp,
                readableMap, backgroundPageTypeTemp, needShowADTemp));
    }

    /**
     * True only when params contains the substring "FromUri", and false for null or other text.
     * Example: "x?FromUri=1" gives true and "abc" gives false.
     */
    private boolean isInstallAttr(String params) {
        boolean result = true;
        if (params == null) {
            return false;
        } else {
            if (params.contains("FromUri")) {
                return result;
            }
        }
        return false;
    }
}
