/*
 * Names processes by looking up pids in the ActivityManager's running-process list, and tells
 * whether the current process is the one named in the app's ApplicationInfo. Each lookup returns
 * null or false when the list is null or the pid is absent.
 */
package com.welsatra.card.vip.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public class ProcessUtils {

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infoList = mActivityManager.getRunningAppProcesses();
        if(infoList == null){
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : infoList) {
            // The first entry with a matching pid wins.
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static String getPackageProcessName(Context context) throws PackageManager.NameNotFoundException {
        // Flag 0 requests no extra metadata; this throws NameNotFoundException when the package
        // manager does not know the package name.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).processName;
    }

    public static boolean isMainProcess(Context context) {
        try {
            // Compares this process's name with the app's declared process name; a failed package
            // lookup counts as not main.
            return isPidNamed(context ,android.os.Process.myPid() ,getPackageProcessName(context));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isPidNamed(Context context, int targetPid, String targetProcessName) {
        if(targetProcessName == null){
            return false;
        }

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infoList = mActivityManager.getRunningAppProcesses();
        if(infoList == null){
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : infoList) {
            if (appProcess.pid == targetPid) {
                // Only the entry for targetPid is compared; a different name there returns false
                // without checking the other entries.
                return appProcess.processName.equals(targetProcessName);
            }
        }
        return false;
    }
}
