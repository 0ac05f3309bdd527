/*
 * Holds app and device info helpers and the in-app update flow. checkUpdate asks the server for
 * package info, and UpdateCheckCallback hands the answer to showUpdateResult. showUpdateResult
 * either shows the current versions or queues an update offer under the PopupQueue key "update".
 * Accepting the offer runs startDownload, which queues a progress dialog under the same key and
 * starts UpdateService through downloadApk; DownloadProgressListener updates that dialog and calls
 * startApkDownload to retry. The remaining methods read version data, build a persistent puid,
 * fetch the OAID on a worker thread and format the wlan0 MAC address.
 */
package com.welsatra.card.vip.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.UpdateService;
import com.welsatra.card.vip.bean.PkgUpdateBean;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.prefs.PreferenceUtils;
import com.welsatra.card.vip.push.PushHelper;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.AppConfigApi;
import com.welsatra.card.vip.webview.WebViewPool;
import com.welsatra.card.vip.widget.ProgressDialog;
import com.ralradex.base.common.utils.HashUtils;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;

import lib.oaid.client.OaidClient;
import lib.ui.dialog.DialogBuilder;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class UpdateHelper {

    public interface OaidCallback {
        void onFinish(boolean success, String oaid);
    }

    /**
     * Returns "" when the package lookup throws or versionName is null or empty, so the result is
     * never null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = pinfo.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Returns 0 when the lookup throws anything at all, since Throwable is caught.
     */
    public static long getAppLastUpdateTime(Context context) {
        long lastUpdateTime;
        try {
            lastUpdateTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .lastUpdateTime;
        } catch (Throwable e) {
            e.printStackTrace();
            lastUpdateTime = 0L;
        }
        return lastUpdateTime;
    }

    /**
     * The puid is built once and cached in preferences under "puid"; later calls return the stored
     * value without looking at the Android ID again.
     */
    public static String getPuid(Context context) {
        String puid = PreferenceUtils.getString(context, "puid", null);
        if (!StringUtils.isEmpty(puid)) {
            Logger.debug("puid", puid);
            return puid;
        }
        String android_id = getAndroidId(context);
        // Without an Android ID, a random UUID with dashes removed plus a fixed suffix is hashed
        // and prefixed with "uu"; a new random value is made whenever no puid is stored yet.
        if (android_id.isEmpty()) {
            puid = "uu"
                    + HashUtils.hash(UUID.randomUUID().toString().replace("-", "") + "00000000000000000000000000000000000000000000000000000000");
        } else {
            puid = HashUtils.hash(android_id);
        }
        PreferenceUtils.putString(context, "puid", puid);
        Logger.debug("puid", puid);
        return puid;
    }

    /**
     * On API 28 and later the long version code is read; earlier releases use the int versionCode
     * widened to long. Returns 0 when the package is not found.
     */
    public static long getAppVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 28) {
                return info.getLongVersionCode();
            }
            return (long) info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The loading dialog is shown only when fromUser is false, but it is created in both cases and
     * UpdateCheckCallback dismisses it either way.
     */
    public static void checkUpdate(Context context, boolean fromUser) {
        ProgressDialog loadingDialog = ProgressDialog.create(context);
        if (!fromUser) {
            loadingDialog.setMessage("正在加载..");
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
        ApiClient.getInstance().createService(AppConfigApi.class, AppConstants.SERVER_URL)
                .getPkgUpdate()
                .enqueue(new UpdateCheckCallback(loadingDialog, context, fromUser));
    }

    /**
     * Bridge to the private dialog logic, for UpdateCheckCallback and for an update a React Native
     * dialog flow hands over.
     */
    public static void deliverUpdateResult(Context context, boolean serverSuccess, PkgUpdateBean bean,
            boolean fromUser) {
        showUpdateResult(context, serverSuccess, bean, fromUser);
    }

    /**
     * A failed request, a null bean, or a compareVersion result other than -1 for the installed
     * name versus the server's newVersion all take the no-update branch.
     */
    private static void showUpdateResult(Context context, boolean serverSuccess, PkgUpdateBean bean,
            boolean fromUser) {
        String versionName = getAppVersionName(context);
        DialogBuilder builder = new DialogBuilder(context);
        if (!serverSuccess || bean == null
                || PushHelper.compareVersion(getAppVersionName(context), bean.getNewVersion()) != -1) {
            // Only fromUser false shows the version notice; both cases then remove the "update"
            // key from PopupQueue.
            if (!fromUser) {
                builder.setTitle("版本信息");
                builder.setCancelable(true);
                builder.setPositiveButton("确定", view -> builder.dismiss());
                String color = "#1FF57E";
                if (WebViewPool.getInstance().isTestEnvironment()) {
                    color = "#26A5FF";
                }
                int colorValue = Color.parseColor(color);
                String sb = "当前版本已经是最新版啦\n" + "包体版本号：" + versionName + "\n" + "资源版本号：";
                String androidVersion = WebViewPool.getInstance().getResourceVersion();
                String af = sb + androidVersion
                        + "\n" + "服务别名：" + WebViewPool.getInstance().getServiceAlias();
                SpannableString highLightString = new SpannableString(af);
                // The span starts at sb.length(), right after the resource version label, and
                // covers exactly the resource version; with sb at 30 characters and version "1.2"
                // it colours indices 30 to 32.
                highLightString.setSpan(new ForegroundColorSpan(colorValue), sb.length(),
                        sb.length() + androidVersion.length(), 33);
                builder.setMessage(highLightString);
                builder.show();
            }
            PopupQueue.removeFromQueue("update");
            return;
        }
        builder.setTitle("发现新版本");
        builder.setMessage(bean.getDesc());
        // The offer is not cancelable, so it closes only through its buttons; a forced update has
        // no ignore button and can only be accepted.
        builder.setCancelable(false);
        if (!bean.isForce()) {
            builder.setNegativeButton("忽略此版本", view -> builder.dismiss());
        }
        builder.setPositiveButton("立即更新", view -> startDownload(context, bean, builder));
        if (builder.getDialog().getWindow() != null) {
            builder.getDialog().getWindow().setType(99);
        }
        // The offer goes to PopupQueue under "update" rather than being shown directly, the same
        // key the download dialog uses later.
        PopupQueue.enqueueTaskByKey(builder, "update");
        // With a loadPageUrl, a text button is added to the dialog's content layout. It opens that
        // URL in any activity that resolves ACTION_VIEW, or shows a short toast when none does.
        if (bean.getLoadPageUrl() != null) {
            TextView browserDownloadButton = new TextView(context);
            browserDownloadButton.setTextColor(Color.rgb(99, 99, 99));
            browserDownloadButton.setText("使用浏览器下载");
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value from
            // getDimensionPixelSize.
            browserDownloadButton.setTextSize(0,
                    context.getResources().getDimensionPixelSize(R.dimen.update_browser_text_size));
            int padding30 = context.getResources().getDimensionPixelSize(R.dimen.update_browser_padding);
            browserDownloadButton.setPadding(padding30, padding30, padding30, padding30);
            // -2 is WRAP_CONTENT on both sides, and gravity 5 is Gravity.RIGHT.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.gravity = 5;
            params.rightMargin = padding30;
            params.topMargin = padding30;
            browserDownloadButton.setLayoutParams(params);
            browserDownloadButton.setOnClickListener(view -> {
                Uri uri = Uri.parse(bean.getLoadPageUrl());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // resolveActivity guards startActivity, which throws ActivityNotFoundException
                // when no app can handle the intent.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "暂无浏览器支持", 0).show();
                }
            });
            builder.getContentLayout().addView(browserDownloadButton);
        }
    }

    /**
     * Builds a non-cancelable progress dialog in place of the offer. Forced updates hide both
     * buttons; others get a background-download button that only dismisses the dialog.
     */
    private static void startDownload(Context context, PkgUpdateBean bean, DialogBuilder dialog) {
        DialogBuilder downDilog = new DialogBuilder(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update_progress, null);
        ProgressBar pgsPercent = (ProgressBar) contentView.findViewById(R.id.pgs_percent);
        downDilog.setContentView(contentView);
        TextView updateProgress = (TextView) contentView.findViewById(R.id.tv_update_progress);
        TextView cancelBtn = (TextView) contentView.findViewById(R.id.cancel_btn);
        TextView confirmBtn = (TextView) contentView.findViewById(R.id.sure_btn);
        if (bean.isForce()) {
            cancelBtn.setVisibility(8);
            confirmBtn.setVisibility(8);
        } else {
            confirmBtn.setText("后台下载");
            confirmBtn.setVisibility(0);
            confirmBtn.setOnClickListener(view -> downDilog.dismiss());
        }
        downDilog.setCancelable(false);
        // The listener receives these same views and dialog so that completion and error can
        // rewire the buttons.
        UpdateService.DownloadListener progressListener = new DownloadProgressListener(pgsPercent, updateProgress, confirmBtn, context, bean, cancelBtn, downDilog);
        if (downDilog.getDialog().getWindow() != null) {
            downDilog.getDialog().getWindow().setType(99);
        }
        // The progress dialog is queued before the offer dialog is dismissed, under the same
        // "update" key.
        PopupQueue.enqueueTaskByKey(downDilog, "update");
        dialog.dismiss();
        Logger.info("我走到这里啦========,downDilog是否为null:" + (downDilog == null));
        downloadApk(context, bean.getApkUrl(), bean.getMd5(), progressListener);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    /**
     * Formats each byte as two uppercase hex digits followed by a colon, then drops the last
     * colon: {0x0A, (byte) 0xFF} gives "0A:FF:" and then "0A:FF". Null or empty input returns
     * null.
     */
    private static String formatMacBytes(byte[] macBytes) {
        if (macBytes == null || macBytes.length == 0) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        for (byte b : macBytes) {
            buf.append(String.format("%02X:", new Object[] { Byte.valueOf(b) }));
        }
        if (buf.length() > 0) {
            buf.deleteCharAt(buf.length() - 1);
        }
        return buf.toString();
    }

    /**
     * Runs the OAID lookup with a 2-second timeout on a new thread and calls the callback on that
     * thread, not the caller's. A null info reports false; success can still carry a null id.
     */
    public static void fetchOaid(Context c, OaidCallback callback) {
        new Thread(() -> {
            OaidClient.Info info = new OaidClient(c, 2L, TimeUnit.SECONDS).getInfo();
            if (info != null) {
                Logger.debug("oaid", info.getId() == null ? "" : info.getId());
                callback.onFinish(true, info.getId());
            } else {
                callback.onFinish(false, null);
            }
        }).start();
    }

    /**
     * Package-level entry so DownloadProgressListener can restart a failed download through the
     * private downloadApk.
     */
    static void startApkDownload(Context context, String url, String md5, UpdateService.DownloadListener progressListener) {
        downloadApk(context, url, md5, progressListener);
    }

    /**
     * Creates an UpdateService download for url, attaches the expected MD5 and starts it, with the
     * listener receiving its events.
     */
    private static void downloadApk(Context context, String url, String md5, UpdateService.DownloadListener progressListener) {
        UpdateService.DownloadBuilder downLoadService = UpdateService.DownloadBuilder.create(url);
        downLoadService.setMd5(md5);
        downLoadService.start(context, progressListener);
    }

    /**
     * Returns "" when interfaces cannot be listed, no interface is named wlan0, or an exception
     * occurs. It returns null when wlan0 has no hardware address, because formatMacBytes returns
     * null then.
     */
    public static String getWlanMacAddress() {
        try {
            Enumeration<NetworkInterface> listAdapters = NetworkInterface.getNetworkInterfaces();
            if (listAdapters == null) {
                return "";
            }
            for (NetworkInterface iface : Collections.list(listAdapters)) {
                if (iface.getName().equals("wlan0")) {
                    return formatMacBytes(iface.getHardwareAddress());
                }
            }
        } catch (Exception e) {
            Log.e("tag", e.getMessage(), e);
        }
        return "";
    }

    public static String getChannelTag() {
        return "b";
    }
}
