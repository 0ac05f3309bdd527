// Stand-in for TopOn (AnyThink) SDK com.anythink.nativead.api.NativeAd: a loaded native ad. Its material is a plain
// placeholder (a title and text naming the placement, no pictures); the app's renderer draws it into the ad view, and
// the ad reports its impression once that view is on screen and a click when it is tapped.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdCallbacks;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class NativeAd {
    private final String placementId;
    private final CustomNativeAd material;
    private ATNativeEventListener listener;

    NativeAd(final String placementId) {
        this.placementId = placementId;
        this.material = new CustomNativeAd() {
            @Override
            public String getTitle() {
                return "广告 " + placementId;
            }

            @Override
            public String getDescriptionText() {
                return "Stand-in native ad";
            }

            @Override
            public String getCallToActionText() {
                return "查看详情";
            }

            @Override
            public String getAdFrom() {
                return "TopOn";
            }
        };
    }

    @SuppressWarnings("unchecked")
    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        View content = renderer.createView(view.getContext(), 0);
        renderer.renderAdView(content, material);
        view.removeAllViews();
        view.addView(content);
    }

    /** Registers the view: impression when it is attached to a window, click on a tap. */
    public void prepare(final ATNativeAdView view) {
        final ATAdInfo info = new ATAdInfo(placementId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(view, info);
                }
            }
        });
        final Runnable impression = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdImpressed(view, info);
                }
            }
        };
        if (view.isAttachedToWindow()) {
            AdCallbacks.post(impression);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.removeOnAttachStateChangeListener(this);
                AdCallbacks.post(impression);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }
}
