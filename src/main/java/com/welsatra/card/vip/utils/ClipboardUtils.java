/*
 * Clears and reads the system clipboard's primary clip, catching every Throwable so neither call
 * fails the caller.
 */
package com.welsatra.card.vip.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

/**
 * 系统剪切板工具类
 */
public class ClipboardUtils {

    /**
     * 清空剪切板内容
     */
    public static void clearClipboard(Context context) {
        try {
            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            if (clipboardManager == null) return;

            ClipData clipeData = ClipData.newPlainText(null, "");
            // The brand match is case-insensitive, so "Samsung" and "SAMSUNG" both get a
            // single-space clip instead of an empty one.
            if (Build.BRAND.toLowerCase().contains("samsung")) {
                clipeData = ClipData.newPlainText(null, " ");
            }

            clipboardManager.setPrimaryClip(clipeData);
        } catch (Throwable e) {
            // The error is printed and dropped, so the clipboard may stay unchanged without the
            // caller knowing.
            e.printStackTrace();
        }
    }

    public static String getClipboardText(Context context){
        String clipboardString = "";
        // Any error, including a null manager or a clip with no items (getItemAt(0) then throws),
        // falls through the empty catch and returns "".
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipeData = clipboardManager.getPrimaryClip();
            if(clipeData == null) {
                return clipboardString;
            }
            ClipData.Item item = clipeData.getItemAt(0);
            if(item==null) {
                return clipboardString;
            }
            if(item.getText()==null) {
                return clipboardString;
            }
            // Only the first item's text is read, with leading and trailing whitespace removed.
            clipboardString = item.getText().toString().trim();
        } catch (Throwable e){

        }
        return clipboardString;
    }
}
