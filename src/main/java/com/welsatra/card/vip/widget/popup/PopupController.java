/*
 * Holds one PopupWindow and applies its content, size, touch, dim and animation settings.
 * PopupParams.apply drives these in a fixed order: content first, because the view must exist
 * before it is measured, then measurement, the optional height cap, size, focus, window alpha and
 * animation. ContentPopup reads its measured size from the package-visible contentView.
 */
package com.welsatra.card.vip.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welsatra.card.vip.util.VersionUtils;

class PopupController {
    private PopupWindow popup;
    private Context context;
    private int layoutRes;
    private Window window;
    private View userView;

    View contentView;

    PopupController(Context context, PopupWindow popup) {
        this.context = context;
        this.popup = popup;
    }

    private void setAnimationStyle(int resId) {
        popup.setAnimationStyle(resId);
    }

    /**
     * A layout resource and a user view are exclusive; each setter clears the other before
     * applying.
     */
    public void setLayoutRes(int layoutRes) {
        this.userView = null;
        this.layoutRes = layoutRes;
        applyContent();
    }

    public void setContentView(View view) {
        this.userView = view;
        this.layoutRes = 0;
        applyContent();
    }

    private void applyContent() {
        // When neither is set, contentView keeps its previous value and is set on the popup again.
        if (layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        } else {
            if (userView != null) {
                contentView = userView;
            }
        }
        popup.setContentView(contentView);
    }

    private void applySize(int width, int height) {
        // If either dimension is 0, both fall back to WRAP_CONTENT; MATCH_PARENT is -1, so a
        // MATCH_PARENT width with height 0 still wraps in both directions.
        if (width == 0 || height == 0) {
            popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            popup.setWidth(width);
            popup.setHeight(height);
        }
    }

    void setWindowAlpha(float dimAmount) {
        // Sets the alpha of the whole activity window rather than a dim behind the popup, and
        // casts the context, so the context must be an Activity.
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = dimAmount;
        window.setAttributes(lp);
    }

    private void applyFocusable(boolean outside) {
        // One flag drives both outside touch and focus; the transparent background is set along
        // with them.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(outside);
        popup.setFocusable(outside);
    }

    static class PopupParams {
        public int layoutRes;
        public View contentView;
        public Context context;
        public int width;
        public int height;
        public boolean dimEnabled;
        public float dimAmount;
        public boolean outsideTouchable = true;
        public boolean animEnabled;
        public int animStyle;
        /**
         * A value of -1 means height is not capped.
         */
        public int maxHeight = -1;

        public PopupParams(Context context) {
            this.context = context;
        }

        public void apply(PopupController c) {
            if (contentView != null) // 1. setContentView();
                c.setContentView(contentView);
            else if (layoutRes != 0)
                c.setLayoutRes(layoutRes);
            else
                throw new IllegalArgumentException("PopupView's contentView is null");

            VersionUtils.measureView(c.contentView);   // 2. readyForMeasure;
            int calculateHeight = c.contentView.getMeasuredHeight();
            // Height is replaced only when the measured height exceeds the cap: measured 1200 with
            // cap 960 gives 960, while measured 500 keeps the requested height.
            if (maxHeight != -1 && calculateHeight > maxHeight) { // 3. calculate height
                height = maxHeight;
            }

            c.applySize(width, height);
            c.applyFocusable(outsideTouchable);
            if (dimEnabled) c.setWindowAlpha(dimAmount);
            if (animEnabled) c.setAnimationStyle(animStyle);
        }
    }
}
