package com.welsatra.card.vip.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.ralradex.base.common.log.Logger;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.dialogs.JsBridge;
import com.welsatra.card.vip.manager.ServerEnvironment;
import com.welsatra.card.vip.manager.UpdateHelper;
import com.welsatra.card.vip.widget.MyWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Pool of configured MyWebViews, so web pages open without building a WebView each time. Pooled
 * views are created on a MutableContextWrapper whose base context is swapped to the page's context
 * on obtain and back to the application on recycle. Also serves the H5 resources packaged with the
 * app (assets under {@value #LOCAL_RES_DIR}/&lt;host&gt;/&lt;path&gt;) instead of loading them from
 * the network.
 */
public class WebViewPool {
    /** Tag value (under R.id.tag_webview_key) marking a view whose history must be cleared. */
    public static final Object lock = new Object();
    private static final String logTag = WebViewPool.class.getSimpleName();
    static final String LOCAL_RES_DIR = "webres";
    private static final String VERSION_FILE = LOCAL_RES_DIR + "/version";

    private final Queue<MyWebView> idleViews = new LinkedBlockingQueue<>();
    private Context appContext;
    private String resourceVersion;

    private WebViewPool() {
    }

    public static WebViewPool getInstance() {
        return Holder.instance;
    }

    public MyWebView obtain(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        MyWebView webView = idleViews.poll();
        if (webView == null) {
            // Pooled views must be built on a MutableContextWrapper, never on the page's context,
            // so they do not keep a finished Activity alive.
            webView = new MyWebView(new MutableContextWrapper(context));
            configure(webView);
        } else {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        }
        return webView;
    }

    /**
     * Returns a view that is no longer shown: detaches it from its host, blanks it and keeps it for
     * the next obtain. Views not built by the pool are dropped.
     */
    public void recycle(MyWebView webView) {
        try {
            if (webView.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper contextWrapper = (MutableContextWrapper) webView.getContext();
                contextWrapper.setBaseContext(contextWrapper.getApplicationContext());
                webView.setWebChromeClient(null);
                webView.setIsGetDataListener(null);
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.setWebViewClient(new CleanupWebViewClient(this, webView));
                webView.loadUrl("about:blank");
                webView.setTag(R.id.tag_webview_key, lock);
                idleViews.offer(webView);
            }
            if (webView.getContext() instanceof Activity) {
                Logger.warn(logTag, "Abandon this webview  ， It will cause leak if enqueue !");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default settings of every pooled view, and the JS bridge.
     */
    protected void configure(MyWebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.addJavascriptInterface(new JsBridge(webView), "BlackCowBuyJSReceiver");
        webView.setDownloadListener(new WebViewDownloadListener(this, webView));
    }

    final void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * The packaged copy of a GET request's resource, or null to load it from the network.
     */
    public WebResourceResponse findLocalResource(WebResourceRequest request) {
        if (appContext == null || !"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        Uri url = request.getUrl();
        String host = url.getHost();
        String path = url.getPath();
        if (host == null || path == null || path.endsWith("/")) {
            return null;
        }
        String asset = LOCAL_RES_DIR + "/" + host + path;
        try {
            InputStream data = appContext.getAssets().open(asset);
            String extension = MimeTypeMap.getFileExtensionFromUrl(path);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            return new WebResourceResponse(mimeType == null ? "application/octet-stream" : mimeType, "UTF-8", data);
        } catch (IOException e) {
            // Not packaged.
            return null;
        }
    }

    /**
     * True on any server other than the release one.
     */
    public boolean isTestEnvironment() {
        return ServerEnvironment.currentEnv() != ServerEnvironment.Environment2.RELEASE;
    }

    /**
     * Version of the packaged H5 resources (first line of the asset {@value #VERSION_FILE}); "0"
     * when none are packaged.
     */
    public String getResourceVersion() {
        if (resourceVersion != null) {
            return resourceVersion;
        }
        String version = "0";
        if (appContext != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(appContext.getAssets().open(VERSION_FILE), "UTF-8"))) {
                String line = reader.readLine();
                if (line != null && !line.trim().isEmpty()) {
                    version = line.trim();
                }
            } catch (IOException ignored) {
                // No packaged resources.
            }
            resourceVersion = version;
        }
        return version;
    }

    /**
     * The web service alias the pages are requested with (header bcbuy-web-alias).
     */
    public String getServiceAlias() {
        return UpdateHelper.getChannelTag();
    }

    static class Holder {
        static final WebViewPool instance = new WebViewPool();
    }
}
