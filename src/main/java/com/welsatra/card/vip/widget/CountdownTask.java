/*
 * Advances the image view's elapsed time by 500 ms per run and reposts itself on the view's
 * handler until 5000 ms. From 3000 ms on, it shows the view with the remaining whole seconds, so
 * 3000 gives "2s" and 4500 gives "0s". At 5000 it calls onFinish and removes all handler
 * callbacks.
 */
package com.welsatra.card.vip.widget;

import android.view.View;

import java.util.Locale;

class CountdownTask implements Runnable {

    final CustomImageView imageView;

    CountdownTask(CustomImageView customImageView) {
        imageView=customImageView;
    }

    @Override
    public void run() {
        imageView.elapsedTime += 500;
        // Clamps so the last tick reads exactly 5000 and the remaining time shown never goes
        // negative.
        if (imageView.elapsedTime > 5000L) {
            imageView.elapsedTime = 5000L;
        }
        // the remaining seconds are shown during the last part of the countdown
        if (imageView.elapsedTime >= 3000L) {
            imageView.countdownText.setText(String.format(Locale.getDefault(), "%ds", ((5000L - imageView.elapsedTime)/1000)));
            imageView.setVisibility(View.VISIBLE);
        }

        if (imageView.elapsedTime >= 5000L) {

            if (imageView.listener != null) {
                imageView.listener.onFinish();
            }

            imageView.handler.removeCallbacksAndMessages(null);
        } else {
            imageView.handler.postDelayed(this, 500L);
        }
    }
}
