/*
 * Chrome client for the web view of a BaseWebViewFragment. It sends geolocation prompts through
 * the app's runtime permission flow and flags error pages by their title on older platforms. It
 * also hands file picking to the fragment.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.welsatra.card.vip.dialogs.JsBridge;
import com.welsatra.card.vip.utils.LocationHelper;

class BaseWebViewChromeClient extends WebChromeClient {

    final BaseWebViewFragment fragment;

    BaseWebViewChromeClient(BaseWebViewFragment baseWebViewFragment) {
        fragment = baseWebViewFragment;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The activity is looked up from the web view each time a prompt arrives. If it is not a
        // FragmentActivity, the default WebChromeClient handling answers the prompt instead.
        Context activityContext = JsBridge.getActivityContext(fragment.webView);
        if (activityContext instanceof FragmentActivity) {
            LocationHelper.requestPermission((FragmentActivity) activityContext, new GeolocationPermissionCallback(this, callback, origin));
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // The title check runs only below API 23. It looks for "404", "500", "Error" or two
        // Chinese error phrases, so a title such as "404 Not Found" switches the fragment to its
        // error view.
        if (Build.VERSION.SDK_INT < 23 && (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开"))) {
            fragment.showErrorView(true);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells WebView that the fragment now owns filePathCallback and must invoke
        // it before another chooser can open.
        fragment.showFileChooser(filePathCallback);
        return true;
    }
}
