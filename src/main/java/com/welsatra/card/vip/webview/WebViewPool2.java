/*
 * Keeps a singleton pool of MyWebView instances for reuse. obtain takes an idle view from the
 * queue or builds and configures a new one wrapped in a MutableContextWrapper, then points the
 * wrapper at the caller's context; release detaches the view, resets its wrapper to the
 * application context, blanks it and queues it again. Only views whose context is a
 * MutableContextWrapper are queued, which lets takeView cast reused views without a check.
 */
package com.welsatra.card.vip.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.dialogs.JsBridge;
import com.welsatra.card.vip.widget.MyWebView;
import com.ralradex.base.common.log.Logger;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class WebViewPool2 {
    /**
     * Shared object set as a tag on every queued view.
     */
    public static final Object lock = new Object();
    private static final String logTag = WebViewPool2.class.getSimpleName();
    private final Queue<MyWebView> idleViews = new LinkedBlockingQueue<>();
    /**
     * 释放webview，这个webview正在使用中。
     */
    private void recycle(MyWebView webView) {
        try {
            if( webView.getContext() instanceof MutableContextWrapper  ){
                MutableContextWrapper contextWrapper = (MutableContextWrapper) webView.getContext();
                // While idle the view's context points at the application context, so the pooled
                // view holds no reference to the screen that used it.
                contextWrapper.setBaseContext(contextWrapper.getApplicationContext());
                webView.setWebChromeClient(null);
                webView.setIsGetDataListener(null);
                // Detached before queuing so the view can be added to a new parent when obtained
                // again.
                if(null != webView.getParent() && webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                // The cleanup client clears history and cache for the about:blank load and then
                // removes itself.
                webView.setWebViewClient(new CleanupWebViewClient(this,webView));
                webView.loadUrl("about:blank");
                webView.setTag(R.id.tag_webview_key,lock);
                idleViews.offer(webView);
            }
            // A view built directly on an Activity is not queued, only logged, and so is dropped.
            if(webView.getContext() instanceof Activity){
                Logger.warn(logTag, "Abandon this webview  ， It will cause leak if enqueue !");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void release(MyWebView webView) { this.recycle(webView); }

    private WebViewPool2(){
    }
    public static WebViewPool2 getInstance(){
        return Holder.instance;
    }
    private MyWebView takeView(Context context) {
        // poll returns null on an empty queue, which triggers creation.
        MyWebView webView = idleViews.poll();
        if(webView==null){
            /**
             *  这里创建的WebView是给之后复用的。
             *  创建时，一定要创建new MutableContextWrapper(context),不可以传context。
             */
            webView = new MyWebView(new MutableContextWrapper(context));
            this.configure(webView);
        }
        else{
             ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        }
        return webView;
    }
    public MyWebView obtain(Context context){
        return takeView(context);
    }
    /**
     * 配置一些WebView的默认设置.
     *
     * @param webView WebView
     */
    protected void configure(MyWebView webView) {
        Context context = webView.getContext();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 是否允许有JavaScript互动，支持JavaScript
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);// 自动缩放
        webSettings.setLoadWithOverviewMode(true);// 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置WebView的字体大小，默认大小为100
        webSettings.setTextZoom(100);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Exposes a JsBridge for this view to page scripts under the given name.
        webView.addJavascriptInterface(new JsBridge(webView), "BlackCowBuyJSReceiver");
        webView.setDownloadListener(new WebViewDownloadListener(this,webView));
    }


    final void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
    static class Holder{
        static final WebViewPool2 instance=new WebViewPool2();
    }


}
