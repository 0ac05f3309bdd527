package com.welsatra.card.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.welsatra.card.vip.fragments.BaseWebViewFragment;

import org.json.JSONObject;

/**
 * The app's WebView (pooled by WebViewPool). Besides the plain WebView it passes named events that
 * the page sends through the JS bridge (e.g. "appendGoodList") to the page's host.
 */
public class MyWebView extends WebView {
    private BaseWebViewFragment.JsonDataCallback dataListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The receiver of sendEvent; null detaches the current one (done when the view is pooled).
     */
    public void setIsGetDataListener(BaseWebViewFragment.JsonDataCallback listener) {
        this.dataListener = listener;
    }

    /**
     * Hands a bridge event to the current host; dropped when no host is attached.
     */
    public void sendEvent(String name, JSONObject data) {
        if (dataListener != null) {
            dataListener.handleJsMessage(name, data);
        }
    }
}
