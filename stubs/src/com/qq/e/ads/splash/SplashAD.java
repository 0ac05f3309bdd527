// Stand-in for Tencent GDT (Youlianghui) ad SDK com.qq.e.ads.splash.SplashAD: a fetch fills (unless
// GDTADManager.standInFails); showAd puts a plain full-screen splash into the container, which shows for 3 s or closes
// early when tapped (skip).
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;
    private boolean over;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /** Loads the ad: onADLoaded, or onNoAD with a failing network; on the main thread. */
    public void fetchAdOnly() {
        final boolean fails = GDTADManager.standInFails;
        main.post(new Runnable() {
            @Override
            public void run() {
                loaded = !fails;
                if (fails) {
                    listener.onNoAD(new AdError(5004, "no ad: the network did not answer"));
                } else {
                    listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
                }
            }
        });
    }

    /** Shows the fetched ad in the container (present, exposure), dismissed after 3 s or on a tap; unfetched: onNoAD. */
    public void showAd(ViewGroup container) {
        if (!loaded) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNoAD(new AdError(4005, "no ad fetched"));
                }
            });
            return;
        }
        TextView view = new TextView(activity);
        view.setText("广点通开屏广告\n点击跳过");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(187, 222, 251));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onADPresent();
                listener.onADExposure();
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000);
    }

    private void dismiss() {
        if (!over) {
            over = true;
            listener.onADDismissed();
        }
    }
}
