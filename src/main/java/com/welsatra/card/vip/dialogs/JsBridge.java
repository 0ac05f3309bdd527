/*
 * Receives command calls from page JavaScript through one @JavascriptInterface entry point and
 * routes each command name to a private handler. Each handler answers asynchronously with a
 * BlackCowBuyNativeReceiver.universialCallBack script keyed by the caller's traceId. Handlers
 * parse the JSON param on the calling bridge thread and reply PARAMS_REEOR when it is malformed.
 * Status-bar, dialog and WebView navigation work is handed to the shared main-thread Handler or to
 * TaskExecutor, and postCallback and postCallbackDelayed queue replies on that same main looper.
 * Static helpers push unsolicited notices through onNativeNotice and expose the key-value store
 * behind the saveToLocalMemory and getFromLocalMemory commands.
 */
package com.welsatra.card.vip.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.activity.NewBaseGoodsDetailsActivity;
import com.welsatra.card.vip.bean.WebPurchaseResult;
import com.welsatra.card.vip.event.WebSizeChangeEvent;
import com.welsatra.card.vip.fragments.BaseWebViewFragment;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.manager.AppRestarter;
import com.welsatra.card.vip.manager.DeepLinkRouter;
import com.welsatra.card.vip.manager.OnlineTimeManager;
import com.welsatra.card.vip.manager.UpdateHelper;
import com.welsatra.card.vip.manager.UrlRouter;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.HeaderInfo;
import com.welsatra.card.vip.step.StepCounter;
import com.welsatra.card.vip.utils.ActivityUtil;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.welsatra.card.vip.utils.LocationHelper;
import com.welsatra.card.vip.utils.ScreenshotUtils;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.welsatra.card.vip.widget.MyWebView;
import com.welsatra.card.vip.widget.checkin.AppScoreDialog;
import com.welsatra.card.vip.widget.checkin.RedPacketController;
import com.welsatra.card.vip.wechatbind.WeChatBindingManager;
import com.google.gson.Gson;
import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.fragment.DelegateFragment;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.ScreenUtil;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.util.TaskExecutor;
import com.ralradex.base.mkt.MktManager;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one WebView and answers page calls by posting reply or UI tasks, most of which receive
 * this instance, to the main thread.
 */
public class JsBridge {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Source of the contexts used by the handlers, either directly through getContext or unwrapped
     * through getActivityContext.
     */
    MyWebView webView;

    /**
     * Stores the view only; registering this object with the WebView under a JavaScript name is
     * done by the caller.
     */
    public JsBridge(MyWebView webView) {
        this.webView = webView;
    }

    /**
     * 处理JS的异步调用
     *
     * @param cmd
     * @param param
     * @param traceId
     */
    @JavascriptInterface
    public void universialCall(String traceId, final String cmd, String param, int timeStemp) {
        // Single dispatch point: traceId identifies the pending JS promise, cmd picks the handler
        // and param is that handler's JSON text. timeStemp is not read here.
        Logger.debug("JavaScriptBridge", String.format("JS call native: \n" + " cmd: %s \n params: %s", cmd, param));
        // Some commands (status bar, hideStatusBar, startVipJourney, closeWebview,
        // rollbackWebview) post no reply from this class, so the page should not wait on their
        // traceId.
        switch (cmd) {
            case "getClientUserInfo":// 获取用户信息
                postValidUserInfoCallback(traceId);
                break;
            case "getStatusBarHeight":// 获取状态栏高度
                postStatusHeightCallback(traceId);
                break;
            case "setStatusBarColor":// 设置状态栏背景颜色
                setStatusColorFromParam(param);
                break;
            case "setStatusBarTitleColor":// 设置状态栏字体颜色
                setStatusTitleColorFromParam(param);
                break;
            case "hideStatusBar":// 隐藏状态栏
                setWxBarHide();
                break;
            case "triggerAds":// 生成广告位id
                generateAdsId(param, traceId, cmd);
                break;
            case "openFullScence":// 打开web
                openWebUrl(param, traceId, cmd);
                break;
            case "refreshUserInfo":// 重新刷新用户信息
                refreshVipUserInfo(traceId);
                break;
            case "showAdsDialog":// 广告弹框
                showCancelCheckAdsDialog(param, traceId);
                break;
            case "showNewcomerRewardDialog":// 新人奖励弹框
                showNewComeRewardDialog(param, traceId);
                break;
            case "showAdsDialogWithTwoBtn":// 双按钮的广告弹框
                showAdFillTipDialog(param, traceId);
                break;
            case "getOnlineTime":
                getOnlineTime(traceId);
                break;
            case "showFloatCoinDialog":// 浮动金币弹出框
                showFloatCoinDialog(param, traceId);
                break;
            case "getDeviceStepCount":// 获取设备运动步数
                getDeviceStepCount(traceId);
                break;
            case "showAds":// 显示广告
                displayAds(param, traceId, cmd);
                break;
            case "onActivatedCard":// 会员激活
                reportVipActivation(traceId);
                break;
            case "startVipJourney":
                startVipJourney();
                break;
            case "onSizeChange":
                postSizeChange(traceId, param);
                break;
            case "bindWechatAccount":// 绑定微信账号
                requestWechatBinding(traceId);
                break;
            case "unbindWechatAccount":// 解绑微信的账号
                unbindWeChatAccount(traceId);
                break;
            case "saveToLocalMemory":// 保存到本地存储
                saveDataToLocal(param, traceId, cmd);
                break;
            case "getFromLocalMemory":// 获取本地数据
                getDataFromLocal(param, traceId);
                break;
            case "getCurrentPosition":// 获取当前位置
                requestCurrentPosition(traceId);
                break;
            case "openGoodsDetail":// Web 打开商品详情
                openGoodsDetails(param, traceId);
                break;
            case "savePic":// 保存图片
                saveWeChatPic(traceId, cmd, param);
                break;
            case "appLink":
                handleAppLink(traceId, param);
                break;
            case "openThirdApp":
                openThirdApp(param, traceId);
                break;
            case "showNewUserDilaog":// 应用评价的弹框
                showRatingDialog(traceId);
                break;
            case "analysisCustomLog":// 网页到原生自定义统计
                analysisCustomEvent(traceId, param);
                break;
            case "finishPurchase":// 支付完成
                finishPurchase(traceId, param);
                break;
            case "startPurchase":// 支付开始
                startPurchase(traceId, param);
                break;
            case "appendGoodList":// 追加商品布局
                appendGoodList(param, traceId);
                break;
            case "setWebviewLockToTopAble"://  设置布局能够向上 fling; 设置布局不能向上 fling
                setWebviewLockToTopAble(param, traceId);
                break;
            case "getDeviceInfo"://获取设备信息
                getDeviceInfo(traceId);
                break;
            case "closeWebview"://关闭当前页面
                closeWebview(traceId);
                break;
            case "rollbackWebview"://返回上一页
                rollbackWebview(traceId);
                break;
            case "showScoreDialog"://显示评分框
                // The score dialog is scheduled on the main thread, and success is replied at once
                // without waiting for it to appear or be answered.
                mainHandler.post(() -> AppScoreDialog.shouldShow(getActivityContext(webView)));
                respondSuccess(traceId);
                break;
            default:
                // Unknown command names get PARAMS_REEOR with a null error, so the page can tell
                // an unsupported command from a missing reply.
                postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
                break;
        }
    }

    /**
     * Collects version, platform and header info plus screen size into one response. Version data
     * uses the raw WebView context, while screen size uses the unwrapped activity context.
     */
    private void getDeviceInfo(String traceId) {
        BridgeResponse response = new BridgeResponse();
        response.put("appVersionName", UpdateHelper.getAppVersionName(webView.getContext()));
        response.put("appVersionCode", UpdateHelper.getAppVersionCode(webView.getContext()));
        response.put("platform", "android");
        response.put("xci", HeaderInfo.getInstance().toJson());

        // Unwrapped so that a WebView created with a MutableContextWrapper still measures against
        // its hosting activity.
        Context context = getActivityContext(webView);

        response.put("deviceWidth", ScreenUtil.getScreenWidth(context));
        response.put("deviceHeight", ScreenUtil.getScreenHeight(context));

        postCallback(traceId, null, response);
    }

    /**
     * Finishing is done by FinishActivityTask on the main thread; traceId is not used, so no
     * callback reaches the page.
     */
    private void closeWebview(String traceId) {
        mainHandler.post(new FinishActivityTask(this));
    }

    /**
     * Back navigation is delegated to GoBackTask on the main thread, with no reply posted.
     */
    private void rollbackWebview(String traceId) {
        mainHandler.post(new GoBackTask(this));
    }

    /**
     * The JSON is parsed here on the bridge thread so that malformed input gets PARAMS_REEOR
     * straight away; the parsed object is handed to SetLockToTopTask on the UI thread.
     */
    private void setWebviewLockToTopAble(String param, String traceId) {
        Logger.info("setWebviewLockToTopAble 方法被调用了");
        try {
            JSONObject obj = new JSONObject(param);
            TaskExecutor.runOnUiThread(new SetLockToTopTask(this, obj));
            // Success is posted without waiting for the UI task to finish, so it only confirms
            // that the param parsed.
            postCallback(traceId, null, new BridgeResponse(ResultCode.SUCCESS));
        } catch (JSONException e) {
            e.printStackTrace();
            postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
        }
    }

    /**
     * Reads the stored online duration from OnlineTimeManager and returns it under onlineTime with
     * SUCCESS.
     */
    private void getOnlineTime(String traceId) {
        long duration = OnlineTimeManager.getInstance().getSavedOnlineTime();

        BridgeResponse response = new BridgeResponse(ResultCode.SUCCESS);
        response.put("onlineTime", duration);
        postCallback(traceId, null, response);
        Log.e("TAG_SDK", "在线时长:" + duration + "=============");
    }

    /**
     * 追加商品布局
     *
     * @param param
     * @param traceId
     */
    private void appendGoodList(String param, String traceId) {
        // Same pattern as setWebviewLockToTopAble: parse here, run AppendGoodListTask on the UI
        // thread, and reply SUCCESS as soon as parsing succeeds.
        Logger.info("appendGoodList 方法被调用了");
        try {
            JSONObject obj = new JSONObject(param);
            TaskExecutor.runOnUiThread(new AppendGoodListTask(this, obj));
            postCallback(traceId, null, new BridgeResponse(ResultCode.SUCCESS));
        } catch (JSONException e) {
            e.printStackTrace();
            postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
        }
    }

    /**
     * 开始支付
     *
     * @param traceId
     * @param param
     */
    private void startPurchase(String traceId, String param) {
        // Everything, including Gson parsing and the number conversion, sits in one Throwable
        // catch, so any failure becomes PARAMS_REEOR carrying the exception message.
        try {
            WebPurchaseResult result = new Gson().fromJson(param, WebPurchaseResult.class);
            String skuid = result.getSkuid();
            // The amount must be an integer string: a null amount is sent as 0, while "12.5" or
            // "abc" makes parseInt throw and falls into the catch.
            MktManager.getInstance().onPurchaseStarted(result.getGood_type(), result.getGood_name(), skuid, result.getGood_num(),
                    false, "", result.getCurrency_code(), true,
                    Integer.parseInt(result.getAmount() == null ? "0" : result.getAmount()));
            respondSuccess(traceId);
        } catch (Throwable e) {
            postResultCode(traceId, ResultCode.PARAMS_REEOR, e.getMessage());
        }
    }

    /**
     * 支付完成
     *
     * @param traceId
     * @param param
     */
    private void finishPurchase(String traceId, String param) {
        // Mirrors startPurchase but reports a finished purchase to MktManager, including the pay
        // way.
        try {
            WebPurchaseResult result = new Gson().fromJson(param, WebPurchaseResult.class);
            String skuid = result.getSkuid();
            // The success flag is purchaseState equal to "0": "0" gives true, while "1", "" or
            // null give false.
            MktManager.getInstance().onPurchaseFinished(result.getGood_type(), result.getGood_name(), skuid, result.getGood_num(),
                    result.getPay_way(), result.getCurrency_code(), "0".equals(result.getPurchaseState()),
                    Integer.parseInt(result.getAmount() == null ? "0" : result.getAmount()));
            respondSuccess(traceId);
        } catch (Throwable e) {
            postResultCode(traceId, ResultCode.PARAMS_REEOR, e.getMessage());
        }
    }

    /**
     * H5的自定义事件
     *
     * @param traceId
     * @param param
     */
    private void analysisCustomEvent(String traceId, String param) {
        // Requires a string logEventName and an object param. A missing key or a wrong type throws
        // inside the try and yields PARAMS_REEOR.
        try {
            JSONObject object = new JSONObject(param);
            Analytics.customEvent(object.getString("logEventName"), object.getJSONObject("param"));
            // A default BridgeResponse is posted once the event has been handed to Analytics.
            postCallback(traceId, null, new BridgeResponse());
        } catch (Throwable e) {
            e.printStackTrace();
            postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
        }
    }

    /**
     * 请求APP评价弹框的
     *
     * @param traceId
     */
    private void showRatingDialog(String traceId) {
        // The dialog is built and shown on the main thread. The reply is posted only when the
        // listener fires, so the page waits until the user acts.
        mainHandler.post(() -> {
            RedPacketController controller = new RedPacketController(getActivityContext(webView));
            controller.setListener(isCommit -> {
                BridgeResponse response = new BridgeResponse();
                // Maps the listener's boolean to the strings the page expects: true becomes
                // "commit" and false becomes "cancel".
                response.put("userChoice", isCommit ? "commit" : "cancel");
                postCallback(traceId, null, response);
            });
            controller.show();
        });
    }

    /**
     * 打开第3方App：淘宝、京东、拼多多
     *
     * @param param
     * @param traceId
     */
    private void openThirdApp(String param, String traceId) {
        // Reads platform, url and promoPosition with getStringOrEmpty, so absent or null keys
        // become "" instead of throwing.
        try {
            JSONObject object = new JSONObject(param);
            String platform = getStringOrEmpty(object, "platform");
            String url = getStringOrEmpty(object, "url");
            String key = getStringOrEmpty(object, "promoPosition");

            // An empty platform or url rejects the call before any context lookup; promoPosition
            // may be empty.
            if (StringUtils.isEmpty(platform)
                    || StringUtils.isEmpty(url)) {
                postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
                return;
            }

            Context context = getActivityContext(webView);
            // "tb" needs a real Activity and answers SDK_INTERNAL_ERROR otherwise. "jd" and "pdd"
            // accept any context, and any other platform answers SDK_INTERNAL_ERROR.
            switch (platform) {
                case "tb":
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        DeepLinkRouter.getInstance().openTbPage(activity, url);
                        // Reply is delayed by 3000 ms through postDelayed, so the page hears back
                        // about three seconds after the open request.
                        postCallbackDelayed(traceId, null, new BridgeResponse(), 3000L);
                        return;
                    }
                    postCallback(traceId, null, new BridgeResponse(ResultCode.SDK_INTERNAL_ERROR));
                    return;
                case "jd":
                    DeepLinkRouter.getInstance().openJdPage(context, url, key);
                    postCallbackDelayed(traceId, null, new BridgeResponse(), 3000L);
                    return;
                case "pdd":
                    DeepLinkRouter.getInstance().openPddPage(context, url, key);
                    postCallbackDelayed(traceId, null, new BridgeResponse(), 3000L);
                    return;
                default:
                    postCallback(traceId, null, new BridgeResponse(ResultCode.SDK_INTERNAL_ERROR));
                    return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
        }
    }

    /**
     * 处理AppLink
     *
     * @param traceId
     * @param param
     */
    private void handleAppLink(String traceId, String param) {
        // optString returns "" for missing keys, so each field is optional and the checks below
        // decide which route is tried.
        try {
            JSONObject object = new JSONObject(param);
            String jumpTab = object.optString("page");
            String item = object.optString("detail");
            String transparentUrl = object.optString("url");

            // A url route is tried first. If UrlRouter reports it not opened, control falls
            // through to the tab route instead of failing.
            if (!StringUtils.isEmpty(transparentUrl)) {
                boolean opened = UrlRouter.getInstance().openUrl(getActivityContext(webView), transparentUrl);
                if (opened) {
                    postCallback(traceId, null, new BridgeResponse());
                    return;
                }
            }

            // The tab route receives page and detail together. For example, page "home" with no
            // detail passes "" as the item.
            if (!StringUtils.isEmpty(jumpTab)) {
                boolean opened = UrlRouter.getInstance().openWithTab(getActivityContext(webView), jumpTab, item);
                if (opened) {
                    postCallback(traceId, null, new BridgeResponse());
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached when neither route opened anything, when both fields were empty, or when the
        // JSON failed to parse. All three cases reply PARAMS_REEOR.
        postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
    }

    /**
     * 保存图片
     *
     * @param traceId
     * @param cmd
     * @param param
     */
    private void saveWeChatPic(String traceId, String cmd, String param) {
        // Both type and content are required; getString throws for a missing key, which lands in
        // the catch with PARAMS_REEOR.
        try {
            JSONObject object = new JSONObject(param);
            String type = object.getString("type");
            String content = object.getString("content");
            // Save results are reported through ResultCallback, which is given traceId and cmd so
            // it can answer the original call.
            ScreenshotUtils.SaveCallback callback = new ResultCallback(this, traceId, cmd);

            Context context = getActivityContext(webView);
            // DelegateFragment needs a FragmentActivity to host the permission request, so any
            // other context answers SDK_INTERNAL_ERROR.
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;

                // Saving waits for the storage permission result. The type switch runs inside the
                // callback, so an unknown type is reported only after permission is granted.
                DelegateFragment.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, isSuccess -> {
                    if (!isSuccess) {
                        // A denial sends both a PERMISSION_DENY error and an empty response, with
                        // cmd recorded in the error.
                        postCallback(traceId, new BridgeError(ResultCode.PERMISSION_DENY, cmd, "permission deny"), new BridgeResponse());
                        return;
                    }

                    switch (type) {
                        case "base64":
                            ScreenshotUtils.saveBase64Image(getActivityContext(webView), content, callback);
                            break;
                        case "url":
                            ScreenshotUtils.saveImageFromUrl(getActivityContext(webView), content, callback);
                            break;
                        default:
                            postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
                            break;
                    }
                });
            } else {
                postCallback(traceId, null, new BridgeResponse(ResultCode.SDK_INTERNAL_ERROR));
            }
        } catch (JSONException e) {
            postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
            e.printStackTrace();
        }
    }

    /**
     * 打开商品详情页
     *
     * @param param
     * @param traceId
     */
    private void openGoodsDetails(String param, String traceId) {
        // id and platform are required by getString; layout and activityId are read only when
        // present and non-null.
        try {
            JSONObject object = new JSONObject(param);
            String goodsId = object.getString("id");
            String platform = object.getString("platform");
            String tbActivityId = null;
            String layout = null;
            if (!object.isNull("layout")) {
                layout = object.getString("layout");
            }
            if (goodsId == null || platform == null) {
                postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
                return;
            }
            // "tb" opens details through a FragmentActivity and leaves the reply to
            // GoodsStatusCallback. "jd" and "pdd" start the page and reply at once with
            // goodsStatus "normal".
            switch (platform) {
                case "tb":
                    if (!object.isNull("activityId")) {
                        tbActivityId = object.getString("activityId");
                    }
                    FragmentActivity activity = ActivityUtil.asFragmentActivity(getActivityContext(webView));
                    if (activity != null) {
                        NewBaseGoodsDetailsActivity.openDetails(activity, "tb", goodsId, new GoodsStatusCallback(this, traceId), tbActivityId);
                    }
                    // Returns without posting here; when the activity cannot be resolved, nothing
                    // is opened on this path.
                    return;
                case "jd":
                    NewBaseGoodsDetailsActivity.startDetails(getActivityContext(webView), goodsId, "jd");
                    BridgeResponse response = new BridgeResponse(ResultCode.SUCCESS);
                    response.put("goodsStatus", "normal");
                    postCallback(traceId, null, response);
                    return;
                case "pdd":
                    NewBaseGoodsDetailsActivity.startDetails(getActivityContext(webView), goodsId, "pdd");
                    BridgeResponse rsp = new BridgeResponse(ResultCode.SUCCESS);
                    rsp.put("goodsStatus", "normal");
                    postCallback(traceId, null, rsp);
                    return;
                default:
                    // An unrecognized platform breaks out of the switch and reaches the shared
                    // PARAMS_REEOR reply below.
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Common failure reply for unknown platforms and for JSON errors, which are only logged in
        // the catch.
        postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
    }

    /**
     * 获取当前位置
     *
     * @param traceId
     */
    private void requestCurrentPosition(String traceId) {
        // Location requests need a FragmentActivity. Otherwise SDK_INTERNAL_ERROR is answered and
        // LocationHelper is never called.
        if (getActivityContext(webView) instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getActivityContext(webView);
            // LocationCallback receives this bridge and the traceId, so the location result is
            // reported from that callback.
            LocationHelper.requestLocation(activity, new LocationCallback(this, traceId), 3000L);
        } else {
            postCallback(traceId, null, new BridgeResponse(ResultCode.SDK_INTERNAL_ERROR));
        }
    }

    /**
     * 返回用户信息
     *
     * @param traceId
     */
    private void postValidUserInfoCallback(String traceId) {
        // Built from UserManager's current state at call time: uid, token, phone and whether the
        // user has a valid group.
        BridgeResponse response = new BridgeResponse();
        response.put("clientUserId", UserManager.getInstance().getUid());
        response.put("clientToken", UserManager.getInstance().getToken());
        response.put("phone", UserManager.getInstance().getPhone2());
        response.put("rightActive", UserManager.getInstance().hasValidGroup());
        postCallback(traceId, null, response);
    }

    /**
     * 获取返回android系统状态栏高度
     *
     * @param traceId
     */
    private void postStatusHeightCallback(String traceId) {
        // Height comes from the raw WebView context, and the page uses it to lay out content under
        // the status bar.
        int stateHeight = StatusBarUtils.getStatusBarHeight(webView.getContext());

        BridgeResponse response = new BridgeResponse();
        response.put("statusBarHeight", stateHeight);
        postCallback(traceId, null, response);
    }

    /**
     * 设置android系统状态栏颜色
     *
     * @param param
     */
    private void setStatusColorFromParam(String param) {
        // The raw param is passed through unparsed, so parsing and any error handling happen
        // inside SetColorTask on the main thread.
        mainHandler.post(new SetColorTask(this, param));
    }

    /**
     * 设置Android系统状态栏字体颜色
     *
     * @param param
     */
    private void setStatusTitleColorFromParam(String param) {
        // Like setStatusColorFromParam, the raw param goes unparsed to SetDarkModeTask on the main
        // thread.
        mainHandler.post(new SetDarkModeTask(this, param));
    }

    /**
     * 设置android隐藏系统状态栏
     */
    private void setWxBarHide() {
        // Hiding is delegated to StatusBarRunnable on the main thread and takes no param.
        mainHandler.post(new StatusBarRunnable(this));
    }

    /**
     * 生成广告位id
     */
    private void generateAdsId(String param, String traceId, String cmd) {
        try {
            // adsType and entrance are both required. A missing key replies with a BridgeError
            // naming cmd and a null data object.
            JSONObject object = new JSONObject(param);
            String adsId = object.getString("adsType");
            String entranceId = object.getString("entrance");

            //根据广告平台和入口类型生成广告位的id
            ResultCode code = ResultCode.SUCCESS;
            // EntranceManager builds the slot id from the entrance and ad type. The response
            // echoes both inputs next to the id so the page can match it.
            String adsResultId = EntranceManager.getInstance().createEntry(entranceId, adsId);
            BridgeResponse response = new BridgeResponse(code);
            response.put("id", adsResultId);
            response.put("adsType", adsId);
            response.put("entrance", entranceId);
            postCallback(traceId, null, response);
        } catch (JSONException e) {
            e.printStackTrace();
            postCallback(traceId, new BridgeError(ResultCode.PARAMS_REEOR, cmd, e.getMessage()), null);
        }
    }

    /**
     * 打开全屏的web
     */
    private void openWebUrl(String param, String traceId, String cmd) {
        // Only url is required. title and back default to "" when absent or JSON null.
        try {
            JSONObject object = new JSONObject(param);
            String url = object.getString("url");

            String title = "";
            if (!object.isNull("title")) {
                title = object.getString("title");
            }

            String back = "";
            if (!object.isNull("back")) {
                back = object.getString("back");
            }
            ResultCode code = ResultCode.SUCCESS;

            // Success is queued before the activity starts, so the page hears SUCCESS even if the
            // start then fails.
            postCallback(traceId, null, new BridgeResponse(code));
            Context context = getActivityContext(webView);
            BaseWebViewActivity.startWithParams(url, title, back, context);
        } catch (JSONException e) {
            e.printStackTrace();
            postCallback(traceId, new BridgeError(ResultCode.PARAMS_REEOR, cmd, e.getMessage()), null);
        }
    }

    /**
     * 刷新vip用户信息
     */
    private void refreshVipUserInfo(String traceId) {
        // Replies SUCCESS first and then opens LoginActivity through startExpired, so the refresh
        // happens through the login screen.
        ResultCode code = ResultCode.SUCCESS;
        postCallback(traceId, null, new BridgeResponse(code));
        LoginActivity.startExpired(getActivityContext(webView), true);
    }

    /**
     * 显示看广告的弹框
     *
     * @param param
     * @param traceId
     */
    private void showCancelCheckAdsDialog(String param, String traceId) {
        // All four fields use getStringOrEmpty, so only malformed JSON fails here. The dialog task
        // receives traceId and is responsible for the reply.
        try {
            JSONObject object = new JSONObject(param);
            String btnTitle = getStringOrEmpty(object, "title");
            String rewardTitle = getStringOrEmpty(object, "content");
            String leftTitle = getStringOrEmpty(object, "commitBtn");
            String entrance = getStringOrEmpty(object, "entrance");

            // The page's title goes to the first text argument, content to the second and
            // commitBtn to the third, in the order TwoButtonDialogTask takes them.
            TaskExecutor.runOnUiThread(new TwoButtonDialogTask(this, btnTitle, rewardTitle, leftTitle, entrance, traceId));
        } catch (JSONException e) {
            e.printStackTrace();
            postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
        }
    }

    /**
     * 显示新人奖励弹框
     *
     * @param param
     * @param traceId
     */
    private void showNewComeRewardDialog(String param, String traceId) {
        try {
            // Missing fields become "", and the dialog and its reply are handled by
            // ImageDialogTask on the UI thread.
            JSONObject object = new JSONObject(param);

            String content = getStringOrEmpty(object, "content");
            String timeContent = getStringOrEmpty(object, "reward");
            String title = getStringOrEmpty(object, "title");
            String btnTitle = getStringOrEmpty(object, "commitBtn");
            //入口类型
            String entranceId = getStringOrEmpty(object, "entrance");
            TaskExecutor.runOnUiThread(new ImageDialogTask(this, content, timeContent, title, btnTitle, entranceId, traceId));
        } catch (JSONException e) {
            e.printStackTrace();
            postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
        }
    }

    /**
     * 显示双按钮的广告弹框
     *
     * @param param
     * @param traceId
     */
    private void showAdFillTipDialog(String param, String traceId) {
        try {
            // Note the argument order passed on: content comes before title, followed by the left
            // and right button texts, entrance and traceId.
            JSONObject object = new JSONObject(param);
            String rewardTitle = getStringOrEmpty(object, "title");
            String subtitle = getStringOrEmpty(object, "content");
            String leftBtnTitle = getStringOrEmpty(object, "leftBtn");
            String entranceId = getStringOrEmpty(object, "entrance");
            String rightBtnTitle = getStringOrEmpty(object, "rightBtn");
            TaskExecutor.runOnUiThread(new ConfirmDialogTask(this, subtitle, rewardTitle, leftBtnTitle, rightBtnTitle, entranceId, traceId));
        } catch (JSONException e) {
            e.printStackTrace();
            postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
        }
    }

    /**
     * 显示浮动金币的dialog
     *
     * @param param
     * @param traceId
     */
    private void showFloatCoinDialog(String param, String traceId) {
        try {
            // Same pattern as the other dialogs. title, content, subtitle and commitBtn are passed
            // to ThreeButtonDialogTask with content placed first.
            JSONObject object = new JSONObject(param);
            String rewardTitle = getStringOrEmpty(object, "title");
            String subtitle = getStringOrEmpty(object, "content");
            String floatSubTitle = getStringOrEmpty(object, "subtitle");
            String entranceId = getStringOrEmpty(object, "entrance");
            String btnTitle = getStringOrEmpty(object, "commitBtn");
            TaskExecutor.runOnUiThread(new ThreeButtonDialogTask(this, subtitle, rewardTitle, floatSubTitle, btnTitle, entranceId, traceId));
        } catch (JSONException e) {
            e.printStackTrace();
            postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
        }
    }

    /**
     * 获取设备步数
     *
     * @param traceId
     */
    private void getDeviceStepCount(String traceId) {
        // Returns a per-install id from AppContextUtils together with StepCounter's current count.
        // The count is sent as a string, for example 5230 becomes "5230".
        ResultCode code = ResultCode.SUCCESS;
        BridgeResponse response = new BridgeResponse(code);
        response.put("puid", AppContextUtils.getOrCreateUuid(webView.getContext()));
        long stepCount = StepCounter.getInstance().getSteps();
        response.put("stepCount", String.valueOf(stepCount));
        postCallback(traceId, null, response);
    }

    /**
     * 显示可以播放的广告
     *
     * @param param
     * @param traceId
     * @param cmd
     */
    private void displayAds(String param, String traceId, String cmd) {
        try {
            // id and testMode are both required. A missing or non-boolean testMode throws and
            // replies with a PARAMS_REEOR BridgeError.
            JSONObject object = new JSONObject(param);   //根据key获取到源的id
            String pid = object.getString("id");
            //是否为测试模式
            boolean testMode = object.getBoolean("testMode");
            // The page's id is resolved back to an ad slot id through EntranceManager, the
            // counterpart of createEntry in generateAdsId.
            String adsResutlId = EntranceManager.getInstance().resolveEntry(pid);

            // Test mode shows a native dialog that lets the tester pick the playback outcome.
            // Otherwise the resolved id goes to PlayAdTask through postCallbackWithText.
            if (testMode) {
                showAdsPlayDialog(traceId, adsResutlId);
            } else {
                postCallbackWithText(traceId, adsResutlId, cmd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            postCallback(traceId, new BridgeError(ResultCode.PARAMS_REEOR, cmd, e.getMessage()), null);
        }
    }

    /**
     * vip会员激活
     *
     * @param traceId
     */
    private void reportVipActivation(String traceId) {
        // Steps run in this order: mark the group upgraded locally, refresh user info from the
        // server with no listener, notify web fragments, reply to the page, then log the analytics
        // event.
        UserManager.getInstance().upgradeGroup();
        UserManager.getInstance().fetchUserInfo(null);
        BaseWebViewFragment.postVipActivateEvent();
        postCallback(traceId, null, new BridgeResponse());
        Analytics.customEvent("on_vip_active");
    }

    private void startVipJourney() {
        // Restarts the app from the activity context, and no reply is posted.
        AppRestarter.restartApp(getActivityContext(webView));
    }

    /**
     * 通知网页尺寸变化
     *
     * @param traceId
     */
    private void postSizeChange(String traceId, String param) {
        try {
            // width and height must be integers. Any failure replies with both a BridgeError
            // carrying an empty cmd and a PARAMS_REEOR response.
            JSONObject object = new JSONObject(param);
            int width = object.getInt("width");
            int height = object.getInt("height");

            WebSizeChangeEvent event = new WebSizeChangeEvent(width, height);
            // The size is published on the default EventBus, so any registered subscriber can
            // resize the hosting view.
            EventBus.getDefault().post(event);
            postCallback(traceId, null, new BridgeResponse());
        } catch (Throwable e) {
            postCallback(traceId, new BridgeError(ResultCode.PARAMS_REEOR, "", e.getMessage()), new BridgeResponse(ResultCode.PARAMS_REEOR));
        }
    }

    /**
     * 绑定微信账号
     *
     * @param traceId
     */
    private void requestWechatBinding(String traceId) {
        // Binding runs through a headless DelegateFragment, which needs a FragmentActivity's
        // support FragmentManager; without one, SDK_INTERNAL_ERROR is replied.
        FragmentActivity activity = ActivityUtil.asFragmentActivity(getActivityContext(webView));
        if (activity == null) {
            postCallback(traceId, null, new BridgeResponse(ResultCode.SDK_INTERNAL_ERROR));
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        // FragmentCallback carries the traceId, so the bind result is reported from there.
        DelegateFragment.execute(manager, new FragmentCallback(this, traceId));
    }

    private void unbindWeChatAccount(String traceId) {
        // Uses the raw WebView context and hands the result listener, built with traceId, to
        // unbindWechat.
        unbindWechat(webView.getContext(), new PayStateCallback(this, traceId));
    }

    /**
     * 清空本地存储
     */
    public static void clearLocalMemory() {
        // Static so native code can clear the same JsStorageManager store that the page writes
        // through saveToLocalMemory.
        JsStorageManager.INSTANCE.clearStorage();
    }

    /**
     * 保存数据到本地存储
     */
    public static void saveLocalMemory(String key, JSONObject json) {
        // Lets native code seed a value that the page can later read with getFromLocalMemory under
        // the same key.
        JsStorageManager.INSTANCE.put2(key, json);
    }

    /**
     * 本地存储字段
     *
     * @param param
     * @param traceId
     * @param cmd
     */
    private void saveDataToLocal(String param, String traceId, String cmd) {
        try {
            JSONObject object = new JSONObject(param);
            // key must be a string and value may be any JSON type, such as a number, string,
            // object or array. Either key missing throws and returns a BridgeError.
            String key = object.getString("key");
            Object value = object.get("value");
            Logger.info("setFromLocalMemory", "key is:" + key + ",value:" + value);
            if (key == null) {
                return;
            }
            // Stored in the process-wide JsStorageManager instance, shared with the static helpers
            // above.
            JsStorageManager.INSTANCE.put2(key, value);
            postCallback(traceId, null, new BridgeResponse(ResultCode.SUCCESS));
        } catch (JSONException e) {
            e.printStackTrace();
            postCallback(traceId, new BridgeError(ResultCode.PARAMS_REEOR, cmd, e.getMessage()), null);
        }
    }

    private void getDataFromLocal(String param, String traceId) {
        try {
            JSONObject object = new JSONObject(param);
            String key = object.getString("key");
            if (key != null) {
                // A missing entry returns null, which falls through to the PARAMS_REEOR reply. The
                // page therefore cannot tell an unset key from bad input.
                Object jsonObject = JsStorageManager.INSTANCE.get2(key);
                Logger.info("getFromLocalMemory", "key is:" + key + "," + "value:" + jsonObject);
                if (jsonObject != null) {
                    BridgeResponse response = new BridgeResponse(ResultCode.SUCCESS);
                    // The stored object is sent back as-is under value, in whatever JSON type it
                    // was saved.
                    response.put("value", jsonObject);
                    postCallback(traceId, null, response);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postCallback(traceId, null, new BridgeResponse(ResultCode.PARAMS_REEOR));
    }

    /**
     * 解绑微信
     *
     * @param context
     * @param listener
     */
    private void unbindWechat(final Context context, WeChatBindingManager.BindingListener listener) {
        // Delegates to WeChatBindingManager.checkBinding, and the listener receives the outcome.
        WeChatBindingManager.getInstance().checkBinding(context, listener);
    }

    void bindWechat(final Context context, WeChatBindingManager.BindingListener listener) {
        // Starts the WeChat login flow through WeChatBindingManager, with the result delivered to
        // the given listener.
        WeChatBindingManager.getInstance().login(context, listener);
    }

    /**
     * 通知网页 onWebViewResume
     *
     * @param webView
     */

    public static void onWebViewResume(WebView webView) {
        // Static so the hosting screen can notify the page with no bridge instance. It sends
        // onWebViewResume with null data.
        notifyNative(webView, "onWebViewResume", null);
    }

    /**
     * 通知网页 onWebViewPause
     *
     * @param webView
     */
    public static void onWebViewPause(WebView webView) {
        // Counterpart of onWebViewResume, sent with null data.
        notifyNative(webView, "onWebViewPause", null);
    }

    /**
     * 发送给前端
     *
     * @param traceId
     * @param code
     * @param msg
     */
    private void postResultCode(String traceId, ResultCode code, String msg) {
        // The same code goes into both the error and the response, with an empty cmd. For example,
        // a failed purchase parse sends error code 400 and response code 400.
        postCallback(traceId, new BridgeError(code, "", msg), new BridgeResponse(code));
    }

    /**
     * Builds the notice call text. For name "onWebViewPause" and null data it yields
     * BlackCowBuyNativeReceiver.onNativeNotice("onWebViewPause",null);
     */
    private static String buildNoticeScript(String name, Map<String, Object> data) {
        StringBuilder sb = new StringBuilder();
        sb.append("BlackCowBuyNativeReceiver.onNativeNotice");
        sb.append("(");
        sb.append("\"");
        // A null name is written as the literal text null inside the quotes, so the page receives
        // the string "null" and not a JS null.
        if (name != null) {
            sb.append(name);
        } else {
            sb.append("null");
        }
        sb.append("\"");

        sb.append(",");

        if (data == null) {
            sb.append("null");
        } else {
            try {
                // The map is serialized through JSONObject. For example, {count=2} becomes
                // {"count":2}, and if conversion throws the data argument falls back to null.
                JSONObject json = new JSONObject(data);
                sb.append(json.toString());
            } catch (Exception e) {
                e.printStackTrace();
                sb.append("null");
            }
        }
        sb.append(");");
        return sb.toString();
    }

    public static Context getActivityContext(WebView view) {
        // WebViews created with a MutableContextWrapper hold the real activity as base context.
        // The wrapper itself is returned when that base is null or when no wrapper is used.
        if (view.getContext() instanceof MutableContextWrapper) {
            Context baseContext = ((MutableContextWrapper) view.getContext()).getBaseContext();
            return baseContext == null ? view.getContext() : baseContext;
        } else {
            return view.getContext();
        }
    }

    public static void notifyNative(WebView webView, String name, Map<String, Object> data) {
        // A null view is ignored, so callers may notify a page that has already been torn down.
        if (webView == null) {
            return;
        }
        //含有参数的js信息
        String script = buildNoticeScript(name, data);
        if (script != null) {
            // Evaluation is scheduled through TaskExecutor.runOnUiThread because script evaluation
            // on a WebView has to happen on its UI thread.
            TaskExecutor.runOnUiThread(new EvaluateJsTask(name, data, webView, script));
        }
    }

    /**
     * Returns "" for missing keys and JSON null alike, and logs without throwing on lookup errors,
     * so optional dialog texts never abort a handler.
     */
    private String getStringOrEmpty(JSONObject obj, String key) {
        String str = "";
        try {
            if (!obj.isNull(key)) {
                str = obj.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    private void postCallbackWithText(final String traceId, final String text, final String name) {
        // Hands the resolved ad id, traceId and command name to PlayAdTask on the main thread.
        mainHandler.post(new PlayAdTask(this, text, traceId, name));
    }

    void postCallback(final String traceId, final BridgeError error, final BridgeResponse data) {
        // Central reply path. Posting to the main handler keeps replies in post order on the UI
        // thread, whichever thread the handler ran on.
        mainHandler.post(new ReplyJsTask(this, data, traceId, error));
    }

    private void postCallbackDelayed(final String traceId, final BridgeError error, final BridgeResponse data, long delay) {
        // Same as postCallback, but the task waits delay milliseconds before running.
        mainHandler.postDelayed(new ReplyJsDelayedTask(this, data, traceId, error), delay);
    }

    private void respondSuccess(String traceId) {
        // A default BridgeResponse with no error, used when the command returns no data.
        BridgeResponse response = new BridgeResponse();
        postCallback(traceId, null, response);
    }

    String buildCallbackScript(String traceId, BridgeError error, BridgeResponse data) {
        // A null traceId produces an empty script, since the page has no pending call to resolve.
        if (traceId == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // For traceId "t1" with no error, the result is
        // BlackCowBuyNativeReceiver.universialCallBack("t1",null,<data>); where data is the
        // response's toString output.
        sb.append("BlackCowBuyNativeReceiver.universialCallBack");
        sb.append("(");
        sb.append("\"");
        sb.append(traceId);
        sb.append("\"");
        sb.append(",");
        if (error == null) {
            sb.append("null");
        } else {
            sb.append(error.toString());
        }
        sb.append(",");
        if (data == null) {
            sb.append("null");
        } else {
            sb.append(data.toString());
        }
        sb.append(");");
        return sb.toString();
    }

    private void showAdsPlayDialog(String traceId, String pid) {
        // Test-only chooser: "播放完成" goes to DialogEntranceListener and "播放取消" to
        // AdsNotCompleteListener, and both carry traceId and the resolved id.
        new AlertDialog.Builder(webView.getContext()).setTitle("播放广告").setMessage(String.format("请选择广告播放完成状态：")).setPositiveButton("播放完成", new DialogEntranceListener(this, traceId, pid)).setNegativeButton("播放取消", new AdsNotCompleteListener(this, traceId, pid)).show();
    }
}
