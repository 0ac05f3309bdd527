/*
 * Passes a click on to the image view's listener as a dismiss request, and does nothing when that
 * listener is null.
 */
package com.welsatra.card.vip.widget;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final CustomImageView imageView;

    CloseClickListener(CustomImageView customImageView) {
        imageView=customImageView;
    }

    @Override
    public void onClick(View v) {
        if (imageView.listener !=  null) {
            imageView.listener.onDismiss();
        }
    }
}
