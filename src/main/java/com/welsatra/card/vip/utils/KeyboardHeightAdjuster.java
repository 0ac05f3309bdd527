/*
 * Resizes an activity's content view to the visible window height so the soft keyboard does not
 * cover it. attach tags the content view and posts a ContentAttachTask, which installs a
 * KeyboardLayoutListener. Each layout pass then calls adjustContentHeight. The tag stops a second
 * attach on the same activity from adding another listener.
 */
package com.welsatra.card.vip.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welsatra.card.vip.R;

public class KeyboardHeightAdjuster {
    Activity activity;
    View contentView;
    /**
     * -1 means no height has been applied yet.
     */
    private int lastHeight = -1;
    private ViewGroup.LayoutParams originalLayoutParams;

    static final Object lock = new Object();

    private KeyboardHeightAdjuster(Activity activity) {
        this.activity = activity;

        this.contentView = (FrameLayout) activity.findViewById(android.R.id.content);

        Object tag = contentView.getTag(R.id.id_keyboard_layout_listener);
        // This content view is already attached; a keyed tag is used so it does not clash with the
        // plain tag that StatusBarUtils puts on the same view.
        if(tag == lock){
            return;
        }

        contentView.setTag(R.id.id_keyboard_layout_listener, lock);

        contentView.post(new ContentAttachTask(this));
    }

    public static void attach(Activity activity) {
        new KeyboardHeightAdjuster(activity);
    }

    final void adjustContentHeight() {
        int visibleHeight = getVisibleFrameHeight();

        if(visibleHeight == lastHeight){
            return ;
        }

        if(originalLayoutParams == null){
            originalLayoutParams = contentView.getLayoutParams();
        }

        int height = contentView.getHeight();

        // Example: height 2000 and visible 1200 differ by 800, which is over 2000/4 = 500, so the
        // height becomes 1200; smaller differences are applied only after a first change has been
        // made.
        if (Math.abs(height - visibleHeight) > height / 4) {
            // 当前显示内容高度和原始高度相差超过 1/4；认为，此时输入法已经调出或者隐藏
            originalLayoutParams.height = visibleHeight;
            lastHeight = visibleHeight;
        } else {
            if (lastHeight == -1) {
                return;
            }
            originalLayoutParams.height = visibleHeight;
            lastHeight = visibleHeight;
        }

        contentView.requestLayout();
    }

    private int getVisibleFrameHeight() {

        Rect r = new Rect();

        contentView.getWindowVisibleDisplayFrame(r);

        // 不从r.top开始的原因是为了兼容状态栏透明的状态
        if (StatusBarUtils.isStatusBarTransparent(activity)) {
            // Returning r.bottom keeps the area behind a transparent status bar in the height.
            return r.bottom;
        } else {
            return r.bottom - r.top;
        }
    }

}
