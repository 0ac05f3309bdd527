/*
 * Switches an activity between two status bar modes. In transparent mode the window paints its bar
 * transparent and lays content out behind it. A colored or drawable background is then shown by an
 * extra View added to the decor view at status-bar height, and the content view's top padding is
 * raised by the same amount so nothing sits under it. Otherwise the window's own status bar color
 * is set. Two marker objects track this: one tags the extra View so it can be found again, and the
 * other marks the content view as padded so padding is added and removed once.
 */
package com.welsatra.card.vip.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * These are identity markers compared with ==, never equal to any other tag value.
     */
    private static final Object overlayTag = new Object();
    private static final Object paddedTag = new Object();

    public static void setStatusBarDrawable(Activity activity, Drawable drawable) {
        // Hiding the overlay and dropping padding first, then showing it and padding again, leaves
        // one status-bar height of padding however often this is called, as long as nothing else
        // sets the content view's plain tag.
        setTranslucentStatusBar(activity);
        View statusBarView = ensureStatusBarView(activity);
        statusBarView.setBackground(drawable);
    }

    /**
     * 设置状态栏透明
     */
    public static void setTranslucentStatusBar(@NonNull Activity activity) {
        hideStatusBarView(activity);
        Window window = activity.getWindow();

        // Clearing the legacy translucent flag lets the window's own status bar color apply, which
        // is set to transparent here.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//清除透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//需要设置这个才能设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);// 设置状态栏颜色
        // On API 28 and above, the layout may extend into the short-edge display cutout.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        // This replaces every system UI flag, so a light-icon flag set earlier is cleared; content
        // now lays out under the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    /**
     * 移除 StatusBarView 设置的 Padding
     */
    private static void removeStatusBarPadding(Activity activity) {
        ViewGroup mainContent = (ViewGroup) activity.findViewById(android.R.id.content);
        // The status bar height is queried again, so the padding removed equals the height at
        // removal time.
        int matchHeight = getStatusBarHeight(activity);
        Object paddedTag = mainContent.getTag();
        // Only padding that addStatusBarPadding recorded is undone; a content view with any other
        // tag is left alone.
        if(paddedTag == StatusBarUtils.paddedTag){
            mainContent.setTag(null);

            mainContent.setPadding(
                    mainContent.getPaddingLeft()
                    ,mainContent.getPaddingTop() - matchHeight
                    ,mainContent.getPaddingRight()
                    ,mainContent.getPaddingBottom()
            );
        }
    }

    /**
     * 初始化状态栏View
     */
    private static View createStatusBarView(Activity activity) {
        View statusBarView = new View(activity);

        int height = getStatusBarHeight(activity);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.setBackgroundColor(Color.TRANSPARENT);
        // This tag is how findStatusBarView locates the view in the decor tree.
        statusBarView.setTag(overlayTag);
        return statusBarView;
    }

    /**
     * 获取 StatusBarView
     */
    private static View findStatusBarView(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        return decorView.findViewWithTag(overlayTag);
    }

    /**
     * 隐藏 statusBarView
     */
    private static void hideStatusBarView(Activity activity){
        View statusBarView = findStatusBarView(activity);
        if (statusBarView != null) {
            statusBarView.setVisibility(View.GONE);
        }

        removeStatusBarPadding(activity);
    }

    /**
     * 为 mainContent 设置相应高度的 Padding
     */
    private static void addStatusBarPadding(Activity activity) {
        ViewGroup mainContent = (ViewGroup) activity.findViewById(android.R.id.content);
        int matchHeight = getStatusBarHeight(activity);

        // A null plain tag means padding has not been added; any other tag, ours or not, skips the
        // padding.
        if (mainContent.getTag() == null) {
            mainContent.setTag(paddedTag);
            mainContent.setPadding(
                    mainContent.getPaddingLeft()
                    , mainContent.getPaddingTop() + matchHeight
                    , mainContent.getPaddingRight()
                    , mainContent.getPaddingBottom()
            );
        }
    }

    /**
     * 确保 statusBarView 已加入 Window，并设置出现(显示).
     */
    private static View ensureStatusBarView(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View statusBarView = findStatusBarView(activity);
        if (statusBarView == null) {
            statusBarView = createStatusBarView(activity);
            // The view is added as the decor view's last child, so it is drawn after the content
            // at the top edge.
            decorView.addView(statusBarView);
        }
        statusBarView.setVisibility(View.VISIBLE);
        addStatusBarPadding(activity);
        return statusBarView;
    }

    /**
     * 设置状态栏颜色，并按颜色亮度切换状态栏图标
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        // TRANSPARENT selects the translucent mode instead of painting a color.
        if (color == Color.TRANSPARENT) {
            setTranslucentStatusBar(activity);
            return;
        }
        // Once the bar color is transparent this check stays true, because setStatusBarDrawable
        // sets it transparent again, so later colors keep going to the overlay View rather than
        // the window.
        if (isStatusBarTransparent(activity)) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setStatusBarDrawable(activity,new ColorDrawable(color));
        } else {
            activity.getWindow().setStatusBarColor(color);
        }
        //检测Color的亮度，并设置状态栏的图标
        if (ColorUtils.calculateLuminance(color) >= 0.5) {
            setLightStatusBarIcons(activity,true);
        } else {
            setLightStatusBarIcons(activity,false);
        }
    }

    public static boolean isStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();

        // Any one of three conditions counts: a transparent bar color, or FULLSCREEN or
        // LAYOUT_FULLSCREEN set in the decor view's flags.
        return window.getStatusBarColor() == Color.TRANSPARENT ||
               (window.getDecorView().getSystemUiVisibility()&View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN ||
               (window.getDecorView().getSystemUiVisibility()&View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 if the system has no such resource, and getDimensionPixelSize(0)
        // then throws Resources.NotFoundException.
        int statusBarHeightResourceId = context.getResources().getIdentifier("status_bar_height","dimen", "android");

        return context.getResources().getDimensionPixelSize(statusBarHeightResourceId);
    }

    /**
     * 开启或关闭 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR，Android M 以上有效
     */
    public static void setLightStatusBarIcons(Activity activity, boolean light) {
        ViewGroup statusBarView = (ViewGroup) activity.getWindow().getDecorView();

        // Below API 23 there is no light status bar flag, so the call does nothing.
        if(Build.VERSION.SDK_INT >= 23){
            int visibilityFlag = activity.getWindow().getDecorView().getSystemUiVisibility();
            if(light){
                visibilityFlag = visibilityFlag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Other flags are kept; only LIGHT_STATUS_BAR is set or cleared.
                visibilityFlag = visibilityFlag & ~ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            statusBarView.setSystemUiVisibility(visibilityFlag);
        }
    }

}
