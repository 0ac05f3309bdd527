/*
 * Handles messages from the web page's JS bridge for BaseWebViewFragment. "appendGoodList"
 * switches the native goods list under the page to a new page and section, resizes the layout and
 * web view, and enables list scrolling. "setWebviewLockToTopAble" locks or unlocks the web view
 * layout. Other titles are ignored.
 */
package com.welsatra.card.vip.fragments;

import android.widget.FrameLayout;

import com.welsatra.card.vip.widget.MyLinearLayoutManager;
import com.ralradex.base.common.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class WebViewJsBridgeHandler implements BaseWebViewFragment.JsonDataCallback {
    final BaseWebViewFragment fragment;

    final FrameLayout layout;

    WebViewJsBridgeHandler( BaseWebViewFragment baseWebViewFragment, FrameLayout frameLayout) {
        fragment = baseWebViewFragment;
        layout = frameLayout;
    }

    @Override
    public void handleJsMessage(String title, JSONObject data) {
        String sectionId;
        if ("appendGoodList".equals(title)) {
            try {
                // getString throws JSONException when a key is absent, which skips the whole
                // update.
                String pageId = data.getString("page");
                sectionId = data.getString("ads_entrance");
                String aspectRatio = data.getString("aspect_ratio");
                // All three values must be non-empty; otherwise nothing changes.
                if (pageId != null && !"".equals(pageId) && sectionId != null && !"".equals(sectionId) && aspectRatio != null && !"".equals(aspectRatio)) {
                    // Repeating the current page and section returns early, so the same data is
                    // not fetched twice.
                    if (pageId.equals(fragment.tabId) && sectionId.equals(fragment.sectionId)) {
                        return;
                    }
                    // The ids are stored before fetching so that a repeated message is recognized.
                    fragment.tabId = pageId;
                    fragment.sectionId = sectionId;
                   fragment.fetchPageData(pageId, sectionId);
                    fragment.resetLayoutHeights(this.layout, fragment.webView);
                    // A ratio that fails to parse is logged and skipped; the fetch and layout
                    // reset still stand, and scrolling is still enabled.
                    try {
                        fragment.setWebViewHeightByRatio(Double.parseDouble(aspectRatio));
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    if (this.fragment.recyclerView != null && (this.fragment.recyclerView.getLayoutManager() instanceof MyLinearLayoutManager)) {
                        ((MyLinearLayoutManager) this.fragment.recyclerView.getLayoutManager()).setScrollEnabled(true);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("setWebviewLockToTopAble".equals(title)) {
            try {
                // The flag is inverted: enable true calls updateWebViewLayout(false), and enable
                // false calls it with true.
                if (data.getBoolean("enable")) {
                    sectionId = "setWebviewLockToTopAble 方法被调用，锁定视图";
                    Logger.debug(sectionId);
                    fragment.updateWebViewLayout(false);
                } else {
                    sectionId = "setWebviewLockToTopAble 方法被调用，解锁视图";
                    Logger.debug(sectionId);
                    fragment.updateWebViewLayout(true);
                }
            } catch (JSONException e22) {
                e22.printStackTrace();
            }
        }
    }
}
