/*
 * Builds a bottom-anchored action sheet. The builder wraps the caller's view in the popup_action
 * layout, whose group_content frame holds it, and configures a ContentPopup with dimming,
 * animation, full width and a height capped at half the screen. The resulting ActionPopup wires
 * group_cancel to dismiss and shows the window at the bottom of the activity.
 */
package com.welsatra.card.vip.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welsatra.card.vip.R;
import com.ralradex.base.common.util.ScreenUtil;

public class ActionPopup {
    View contentView;
    ContentPopup popup;
    Activity activity;

    /**
     * Only build() creates instances, and it sets activity after construction; show() needs that
     * field.
     */
    private ActionPopup(ContentPopup popup) {
        this.contentView = popup.getContentView();
        this.popup = popup;
        contentView.findViewById(R.id.group_cancel).setOnClickListener(new DismissClickListener(this));
    }

    public static ActionPopupBuilder newBuilder(Activity activity) {
        return new ActionPopupBuilder(activity);
    }

    public void show() {
        // The activity's decor view is passed only as the anchor the window attaches through;
        // BOTTOM with zero offsets pins it to the bottom edge.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    public static class ActionPopupBuilder {
        Activity activity;
        View contentView;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ContentCallback callback;

        public ActionPopupBuilder(Activity activity) {
            this.activity = activity;
        }


        public ActionPopupBuilder setContentView(View view) {
            // Each call inflates a fresh wrapper, so a second call replaces the earlier content
            // rather than adding to it.
            contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_action, null, false);
            FrameLayout frameLayout = (FrameLayout) contentView.findViewById(R.id.group_content);
            frameLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return this;
        }

        public ActionPopupBuilder setContentLayout(Context context, @LayoutRes int layout) {
            View view = LayoutInflater.from(context).inflate(layout, null, false);
            return setContentView(view);
        }

        public ActionPopupBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public ActionPopupBuilder setCallback(ContentCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * setContentView or setContentLayout must be called first: with no content, the callback
         * receives null and building the popup throws IllegalArgumentException.
         */
        public ActionPopup build() {
            if (callback != null) {
                callback.onContentReady(contentView);
            }
            ContentPopup.PopupBuilder builder = new ContentPopup.PopupBuilder(activity);
            builder.setContentView(contentView);
            builder.setDimAmount(0.5f);
            builder.setAnimationStyle(R.style.PopupAnimation);
            // PopupParams applies the cap only when the measured content is taller: a 1920 px
            // screen gives 960, and a shorter view keeps the requested height.
            builder.setMaxHeight((int) (ScreenUtil.getScreenHeight(activity) * 0.5));
            builder.setOutsideTouchable(true);
            // Width fills the screen; height defaults to WRAP_CONTENT unless setHeight changed it,
            // and a height of 0 makes both dimensions wrap.
            builder.setSize(WindowManager.LayoutParams.MATCH_PARENT, height);
            ContentPopup popup = builder.build();
            ActionPopup actionPopup = new ActionPopup(popup);
            actionPopup.activity = activity;
            return actionPopup;
        }

        public interface ContentCallback {
            void onContentReady(View contentView);
        }

    }
}
