package com.welsatra.card.vip.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * 特权详情页WebView加载监听器
 * 
 * <p>页面加载结束时通知宿主 {@link PrivilegeFragment}。</p>
 */
class PrivilegeWebListener implements BaseWebViewFragment.PageStateListener {

    /** 宿主 Fragment 引用 */
    final PrivilegeFragment fragment;

    /**
     * 构造监听器
     * 
     * @param privilegeFragment 宿主 Fragment
     */
    PrivilegeWebListener(PrivilegeFragment privilegeFragment) {
        // Holds a strong reference to the host fragment for as long as the WebView keeps this
        // listener.
        this.fragment = privilegeFragment;
    }

    /**
     * WebView can report a finished page more than once per load, for example on redirects.
     * notifyShowIfVisible can therefore run repeatedly.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // 页面加载完成，通知宿主 Fragment
        this.fragment.notifyShowIfVisible();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // 页面开始加载，此处不作特殊处理
    }
}
