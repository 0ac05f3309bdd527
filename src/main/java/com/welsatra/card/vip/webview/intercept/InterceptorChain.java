/*
 * Runs WebView resource requests through an ordered list of interceptors and returns the first
 * non-null response, or null to let the WebView load normally. The shared instance holds one
 * LocalResourceInterceptor, built once on first getInstance through the Builder.
 */
package com.welsatra.card.vip.webview.intercept;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class InterceptorChain implements WebResourceInterceptor {
    List<WebResourceInterceptor> interceptors;
    public InterceptorChain(List<WebResourceInterceptor> interceptors){
        // Copies the list so later additions to the Builder do not change a built chain.
        this.interceptors=new ArrayList<>(interceptors);
    }
    public static InterceptorChain getInstance() {
        return InterceptorChain.Holder.instance;
    }
    private static class Holder{
        static final InterceptorChain instance;
        static {
            InterceptorChain.Builder builder = new InterceptorChain.Builder();
            builder.addInterceptor(new LocalResourceInterceptor());
            instance = builder.build();
        }
    }


    @Override
    public WebResourceResponse intercept(WebView webView, WebResourceRequest request) {
        if (interceptors == null) {
            return null;
        }

        // Order of addition decides priority; later interceptors are not asked once one answers.
        for (WebResourceInterceptor interceptor : interceptors) {
            WebResourceResponse webResourceResponse = interceptor.intercept(webView, request);
            if (webResourceResponse != null) {
                return webResourceResponse;
            }
        }
        return null;
    }
    public static class Builder {
        private List<WebResourceInterceptor> interceptors=new ArrayList<>();
        public InterceptorChain.Builder addInterceptor(WebResourceInterceptor interceptor) {
            // Null interceptors are skipped, so the loop never meets one.
            if (interceptor != null) {
                this.interceptors.add(interceptor);
            }
            return this;
        }

        public InterceptorChain build() {
            return new InterceptorChain( interceptors);
        }
    }

}
