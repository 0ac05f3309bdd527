// Stand-in for Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTAdSdk: init is accepted; a splash load fills
// (unless standInFails) with a plain full-screen splash that shows for 3 s, or closes early when tapped (skip).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTAdSdk {
    /**
     * Stand-in switch (not a Pangle member): when true every load fails, as when the network is
     * unreachable. A test sets it; a run sets it with -Dstandin.ads.fail=pangle.
     */
    public static boolean standInFails = System.getProperty("standin.ads.fail", "").contains("pangle");

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(final Context context) {
            return new TTAdNative() {
                @Override
                public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
                    final boolean fails = standInFails;
                    // Reported on the main thread, as the SDK calls back there.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (fails) {
                                listener.onError(40000, "no ad: the network did not answer");
                            } else {
                                listener.onSplashAdLoad(new StandInSplash(context));
                            }
                        }
                    });
                }
            };
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        return AD_MANAGER;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /** A loaded splash: a full-screen text view; shown when attached, over after 3 s or on a tap. */
    private static final class StandInSplash implements TTSplashAd {
        private final TextView view;
        private AdInteractionListener listener;
        private boolean over;

        StandInSplash(Context context) {
            view = new TextView(context);
            view.setText("Pangle 开屏广告\n点击跳过");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.rgb(255, 224, 178));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    end(true);
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow(view, 1);
                    }
                    MAIN.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            end(false);
                        }
                    }, 3000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        private void end(boolean skipped) {
            if (over || listener == null) {
                return;
            }
            over = true;
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdTimeOver();
            }
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }
    }
}
