// Stand-in for Kuaishou ad SDK com.kwad.sdk.api.KsAdSDK: init is accepted; a splash load fills (unless standInFails)
// with a plain full-screen splash that shows for 3 s, or closes early when tapped (skip).
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class KsAdSDK {
    /**
     * Stand-in switch (not a Kuaishou member): when true every load fails, as when the network is
     * unreachable. A test sets it; a run sets it with -Dstandin.ads.fail=kuaishou.
     */
    public static boolean standInFails = System.getProperty("standin.ads.fail", "").contains("kuaishou");

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
            final boolean fails = standInFails;
            // Reported on the main thread, as the SDK calls back there.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (fails) {
                        listener.onError(40003, "no ad: the network did not answer");
                    } else {
                        listener.onSplashScreenAdLoad(new StandInSplash());
                    }
                }
            });
        }
    };

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /** A loaded splash: a full-screen text view; shown when attached, over after 3 s or on a tap. */
    private static final class StandInSplash implements KsSplashScreenAd {
        private boolean over;

        @Override
        public View getView(Context context, final SplashScreenAdInteractionListener listener) {
            TextView view = new TextView(context);
            view.setText("快手开屏广告\n点击跳过");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.rgb(255, 205, 210));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    end(listener, true);
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdShowStart();
                    MAIN.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            end(listener, false);
                        }
                    }, 3000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return view;
        }

        private void end(SplashScreenAdInteractionListener listener, boolean skipped) {
            if (over) {
                return;
            }
            over = true;
            if (skipped) {
                listener.onSkippedAd();
            } else {
                listener.onAdShowEnd();
            }
        }
    }
}
