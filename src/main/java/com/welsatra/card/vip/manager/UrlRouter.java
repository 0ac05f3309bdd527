/*
 * Singleton that opens links. openUri rewrites the "blackcowgo" scheme to "client" and hands
 * "third_link" hosts to DeepLinkRouter when given an Activity. Otherwise it starts an ACTION_VIEW
 * intent, but only if some activity can handle it.
 */
package com.welsatra.card.vip.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlRouter {

    private UrlRouter() {
    }

    public static UrlRouter getInstance() {
        return UrlRouterHolder.instance;
    }

    @Deprecated
    public boolean openWithTab(Context context, String url, String tab) {
        return openUrl(context, url + "?tab=" + tab);
    }

    public boolean openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        return openUri(context, uri);
    }

    /**
     * The form a link is routed in: a "blackcowgo" link becomes "client", as openUri does.
     */
    public String transformUrl(String url) {
        return url != null && url.startsWith("blackcowgo") ? url.replaceFirst("blackcowgo", "client") : url;
    }

    public boolean openUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        if ("blackcowgo".equals(uri.getScheme())) {
            String uriStr = uri.toString().replaceFirst("blackcowgo", "client");
            uri = Uri.parse(uriStr);
        }
        if (context instanceof Activity && isThirdLink(uri)) {
            return DeepLinkRouter.getInstance().handleThirdLink((Activity) context, uri);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Checking resolution first avoids starting an intent that nothing handles; false tells
        // the caller the link wasn't opened.
        boolean support = intent.resolveActivity(context.getPackageManager()) != null;
        if (support) {
            context.startActivity(intent);
        }
        return support;
    }

    private boolean isThirdLink(Uri uri) {
        if (uri == null) {
            return false;
        }
        return "third_link".equals(uri.getHost());
    }

    static class UrlRouterHolder {
        static final UrlRouter instance = new UrlRouter();
    }
}
