/*
 * Opens the page a push notification points to, or falls back to launching the app. openActionUrl
 * first checks the notification's minimum version against the installed versionName, using
 * compareVersion and getVersionName. It then normalises a URL-encoded link and starts an
 * ACTION_VIEW intent when some activity can resolve it. Every path that starts an activity also
 * reports a push launch event with the stored registration id.
 */
package com.welsatra.card.vip.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.log.Logger;

import java.net.URLDecoder;

public class PushHelper {

    /**
     * Runs with a null actionUrl too, and in that case goes straight to the launcher fallback
     * below.
     */
    public static void openActionUrl(String actionUrl, String minAppVersion, Context context) {

        if (context == null)
            return;

        Logger.debug("PushHelper", "actionUrl " + actionUrl);

        boolean openWebView = false;
        Intent intent = null;

        // The URL is skipped only when compareVersion returns 1, meaning minAppVersion is newer.
        // For example, "2.10" against an installed "2.9" skips it. A null minAppVersion gives -2,
        // so the URL is still tried.
        if (actionUrl != null && compareVersion(minAppVersion, getVersionName(context)) != 1) {

            try {

                if (!actionUrl.contains("://")) {
                    //需要 url encode decode 的
                    String url = URLDecoder.decode(actionUrl, "utf-8");
                    if (url.contains("://")) {
                        actionUrl = url;
                    }
                }

            } catch (Exception ignored) {
            }

            try {

                Uri uri = Uri.parse(actionUrl);

                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                intent.putExtra("from", EventReportor.AppLaunchEvents.InstallSource.PUSH.type);
                // NEW_TASK is needed because the context may be an Application or a just-finished
                // activity rather than a running activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Resolving first avoids an ActivityNotFoundException for schemes that nothing on
                // the device handles; those fall through to the launcher.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    Logger.debug("PushHelper", "start  actionUrl " + actionUrl);
                    context.startActivity(intent);
                    EventReportor.AppLaunchEvents.reportLaunchAttr(EventReportor.AppLaunchEvents.InstallSource.PUSH, uri, PushManager.getStoredRegistrationId(context));
                    openWebView = true;
                } else {
                    Logger.debug("PushHelper", "can not start  actionUrl " + actionUrl);
                }

            } catch (Exception ignored) {
            }
        }

        // Reached when the version gate, resolution or startActivity failed. It relaunches the
        // app's entry activity, clearing activities above it, and reports the launch with no URI.
        if (!openWebView) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
            EventReportor.AppLaunchEvents.reportLaunchAttr(EventReportor.AppLaunchEvents.InstallSource.PUSH, null, PushManager.getStoredRegistrationId(context));
        }
    }

    /**
     * Compares dot-separated numeric versions. It returns 1 if version1 is higher, -1 if lower, 0
     * if equal, and -2 when either is null or a segment is not an integer, including an empty
     * versionName.
     */
    public static int compareVersion(String version1, String version2) {
        try {
            if (version1 == null || version2 == null) {
                return -2;
            }
            if (version1.equals(version2)) {
                return 0;
            }
            String[] verTag1 = version1.split("\\.");
            String[] verTag2 = version2.split("\\.");

            int len = Math.min(verTag1.length, verTag2.length);
            int minusRet = 0;
            int i = 0;

            Log.d("HomePageActivity", "verTag2=2222=" + verTag1[0]);
            for (; i < len; i++) {
                minusRet = Integer.parseInt(verTag1[i]) - Integer.parseInt(verTag2[i]);
                if (minusRet != 0) {
                    break;
                }
            }

            // When all shared segments match, any nonzero extra segment decides the result. For
            // example, "1.0.0" against "1.0" gives 0, while "1.0.1" against "1.0" gives 1.
            if (minusRet != 0) {
                return minusRet > 0 ? 1 : -1;
            } else {
                for (int j = i; j < verTag1.length; j++) {
                    if (Integer.parseInt(verTag1[j]) > 0) {
                        return 1;
                    }
                }
                for (int j = i; j < verTag2.length; j++) {
                    if (Integer.parseInt(verTag2[j]) > 0) {
                        return -1;
                    }
                }
                return 0;
            }
        } catch (NumberFormatException e) {
            return -2;
        }
    }

    /**
     * Returns "" when the package lookup fails. The value may also be null if the manifest sets no
     * versionName; either way compareVersion returns -2.
     */
    public static String getVersionName(Context context) {

        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
