/*
 * The constructor builds a root FrameLayout holding a full-width ad container and a close label
 * pinned top-end that dismisses the dialog. Every show() first displays the dialog and then issues
 * a new ad request into that container; the failure callback dismisses it, while completion
 * changes nothing.
 */
package com.welsatra.card.vip.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welsatra.ads.callback.AdListener;
import com.welsatra.ads.topon.AdFacade;
import com.welsatra.card.vip.common.AppConstants;

/**
 * A dialog that shows one native ad (the "InterstitialAdDialog" entrance) with a close button; it
 * closes by itself when no ad can be shown.
 */
public class InterstitialAdDialog extends Dialog {
    private final FrameLayout adContainer;

    public InterstitialAdDialog(Activity activity) {
        super(activity);
        FrameLayout root = new FrameLayout(activity);
        adContainer = new FrameLayout(activity);
        // The container wraps its content, so it has no height until an ad view is added to it.
        root.addView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setOnClickListener(v -> dismiss());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    @Override
    public void show() {
        // The dialog is already showing when the request starts, and each further show() call
        // requests again.
        super.show();
        AdFacade.requestAd(AppConstants.AdStyle.STYLE_EXCITATION_DIALOG.getStyle(), "InterstitialAdDialog", adContainer, new AdListener() {
            @Override
            public void onFailed(String token) {
                dismiss();
            }

            @Override
            public void onComplete() {
            }
        }, -1L);
    }
}
