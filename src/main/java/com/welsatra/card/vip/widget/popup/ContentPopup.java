/*
 * Builds a PopupWindow whose setup is delegated to a PopupController: PopupBuilder gathers
 * PopupParams, and build() creates a new popup and applies them in one pass. Width and height
 * report the content's measured size, and dismissal resets the activity window's alpha.
 */
package com.welsatra.card.vip.widget.popup;

import android.content.Context;
import android.support.annotation.Px;
import android.view.View;
import android.widget.PopupWindow;

public class ContentPopup extends PopupWindow {

    final PopupController controller;

    private ContentPopup(Context context) {
        controller = new PopupController(context, this);
    }

    @Override
    public void dismiss() {
        // Alpha is reset to 1 on every dismiss, whether or not dimming was used, so the context
        // given to the builder must be an Activity.
        super.dismiss();
        controller.setWindowAlpha(1f);
    }

    @Override
    public int getWidth() {
        // This is the measured size set when PopupParams.apply measured the content, not the width
        // or height given to the window.
        return controller.contentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return controller.contentView.getMeasuredHeight();
    }

    public interface InflateListener {
        void onInflate(View contentView, int layoutRes);
    }

    public static class PopupBuilder {
        private final PopupController.PopupParams params;
        private InflateListener listener;

        public PopupBuilder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        public PopupBuilder setContentView(View contentView) {
            params.contentView = contentView;
            // Clearing layoutRes makes apply use this view and keeps the inflate listener from
            // firing.
            params.layoutRes = 0; // Reset value.
            return this;
        }

        public PopupBuilder setMaxHeight(@Px int maxHeight) {
            params.maxHeight = maxHeight;
            return this;
        }

        public PopupBuilder setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public PopupBuilder setDimAmount(float dimAmount) {
            params.dimEnabled = true;
            params.dimAmount = dimAmount;
            return this;
        }

        public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            params.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupBuilder setAnimationStyle(int animStyle) {
            params.animEnabled = true;
            params.animStyle = animStyle;
            return this;
        }

        public ContentPopup build() {
            ContentPopup popup = new ContentPopup(params.context);
            // Each build creates a new popup from the same params, so one builder can produce
            // several popups with equal settings.
            params.apply(popup.controller);
            if (listener != null && params.layoutRes != 0) {
                listener.onInflate(popup.controller.contentView, params.layoutRes);
            }
            return popup;
        }


    }
}
