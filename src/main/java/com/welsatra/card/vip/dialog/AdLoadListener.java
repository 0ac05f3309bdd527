/*
 * Ad result callback for AdDialog.showAd: a completed load reveals the placeholder and the scroll
 * view, while a failed load only logs and leaves both as they were.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;
import android.widget.ScrollView;

import com.welsatra.ads.callback.AdListener;
import com.ralradex.base.common.log.Logger;

/**
 *
 *监听广告的结果
 */
class AdLoadListener implements AdListener {
    final AdDialog owner;
    final View placeholderView;
    final ScrollView scrollView;

    AdLoadListener(AdDialog owner,View placeholderView,ScrollView scrollView) {
        this.owner = owner;
        this.placeholderView=placeholderView;
        this.scrollView=scrollView;
    }

    @Override
    public void onComplete() {
        // The check only gates the log line; the placeholder ends up visible either way.
        if (placeholderView.getVisibility() != View.VISIBLE) {
            Logger.info("onCompleted is excuted");
            placeholderView.setVisibility(View.VISIBLE);
        }
        scrollView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onFailed(String errorMessage) {
        Logger.info(AdLoadListener.class.getSimpleName(),"没广告");

    }
}
