/*
 * Resolves the target activity from ActivityRegistry, builds the dialog with DialogBuilder,
 * registers it with DialogManager before showing it, and reports back through
 * RNDialogReactModule's static hooks and then the bridge callback. The dismiss listener undoes the
 * registration, so the DialogManager entry lasts from just before show until dismiss.
 * backgroundPageType is stored but plays no part in run.
 */
package com.welsatra.card.vip.reactnative.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.welsatra.ads.callback.AdListener;
import com.welsatra.ads.topon.AdFacade;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.reactnative.base.ActivityRegistry;

import org.json.JSONException;
import org.json.JSONObject;

import lib.ui.dialog.DialogBuilder;

/**
 * Shows, on the main thread, the native dialog a script asks for in the screen of its
 * appContextToken: its params' title (else the dialog type) and content, a button that closes it,
 * and a native ad of the dialog type when needShowAD. The dialog is kept under its dialogToken
 * until dismissed; the script hears the show and the dismiss, and the callback gets
 * (null, {dialogToken, dialogType}) or, with no such screen, {"ErrorMsg":"activityNotFound"}.
 */
class NativeDialogRunnable implements Runnable {
    final Callback callback;
    final String appContextToken;
    final String dialogToken;
    final String dialogType;
    final ReadableMap params;
    final String backgroundPageType;
    final boolean needShowAD;

    NativeDialogRunnable(Callback callback, String appContextToken, String dialogToken, String dialogType,
                         ReadableMap params, String backgroundPageType, boolean needShowAD) {
        this.callback = callback;
        this.appContextToken = appContextToken;
        this.dialogToken = dialogToken;
        this.dialogType = dialogType;
        this.params = params;
        this.backgroundPageType = backgroundPageType;
        this.needShowAD = needShowAD;
    }

    /**
     * Returns null when params is null or lacks the key; otherwise returns the bridge's string for
     * that key.
     */
    private String param(String key) {
        return params != null && params.hasKey(key) ? params.getString(key) : null;
    }

    @Override
    public void run() {
        // A missing or finishing activity ends the request here with an error string as the
        // callback's first argument. No dialog is built or registered.
        Activity activity = ActivityRegistry.getInstance().getActivity(appContextToken);
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                JSONObject object = new JSONObject();
                try {
                    // putOpt throws only for a null name or a non-finite number, which cannot
                    // happen with these arguments; the catch exists only to handle the checked
                    // exception.
                    object.putOpt("ErrorMsg", "activityNotFound");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.invoke(object.toString(), null);
            }
            return;
        }
        DialogBuilder builder = new DialogBuilder(activity);
        // The title falls back to the dialog type, and the message is set only when content is
        // present. For example, params {content: "x"} with type "reward" gives the title "reward"
        // and the message "x".
        builder.setTitle(param("title") != null ? param("title") : dialogType);
        if (param("content") != null) {
            builder.setMessage(param("content"));
        }
        // The single button only closes the dialog; no result tells the script which button was
        // pressed.
        builder.setPositiveButton("确定", view -> builder.dismiss());
        if (needShowAD) {
            FrameLayout adContainer = new FrameLayout(activity);
            // The ad container joins the content layout before show. The ad listener ignores both
            // failure and completion, so the dialog opens whether or not an ad arrives.
            builder.getContentLayout().addView(adContainer);
            AdFacade.requestAd(AppConstants.AdStyle.STYLE_EXCITATION_DIALOG.getStyle(), dialogType, adContainer, new AdListener() {
                @Override
                public void onFailed(String token) {
                }

                @Override
                public void onComplete() {
                }
            }, -1L);
        }
        Dialog dialog = builder.getDialog();
        // Set before registering and showing, so any dismiss removes the entry and tells the
        // script. Because removeDialog matches by Dialog, a newer dialog that reused this token
        // stays registered.
        dialog.setOnDismissListener(d -> {
            DialogManager.getInstance().removeDialog(dialog);
            RNDialogReactModule.onPureNativeDialogDismiss(appContextToken, dialogToken);
        });
        // Registered before show, so findDialog by token already works when the script hears of
        // the show.
        DialogManager.getInstance().addDialog(dialogToken, dialog);
        builder.show();
        // The script gets the show event before the callback result.
        RNDialogReactModule.onPureNativeDialogShow(appContextToken, dialogToken);
        if (callback != null) {
            // On success the first callback argument is null and the second is the result map, the
            // reverse of the error case.
            WritableMap result = Arguments.createMap();
            result.putString("dialogToken", dialogToken);
            result.putString("dialogType", dialogType);
            callback.invoke(null, result);
        }
    }
}
