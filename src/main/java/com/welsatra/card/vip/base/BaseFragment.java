/*
 * Fragment base that runs lazyLoad once, the first time the fragment has a view and is visible to
 * the user, and reports visibility changes through onVisibilityChanged. Visibility comes from
 * setUserVisibleHint, or from onViewCreated when the hint is already true. onVisible also fires on
 * every show detected by IFragment. Each onStart registers a FragmentResultReceiver for broadcast
 * actions and results, and helpers show toasts and a reusable loading dialog.
 */
package com.welsatra.card.vip.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.welsatra.card.vip.common.Toaster;
import com.welsatra.card.vip.utils.BroadcastHelper;
import com.welsatra.card.vip.utils.EventType;
import com.welsatra.card.vip.widget.LoadingDialog;

import java.io.Serializable;

public abstract class BaseFragment extends IFragment {
    public Context context;
    private View rootView;
    /**
     * Stays true until lazyLoad has run once; only resetState sets it back.
     */
    private boolean pendingLazyLoad;
    /**
     * True while the last visibility reported was true, so a hide is reported only after a show.
     */
    private boolean loaded;
    // 为true时复用首次创建的视图
    private boolean useCachedView;
    private Dialog loadingDialog;

    /**
     * Runs in both onCreate and onDestroy, so a recreated fragment lazy-loads again.
     */
    private void resetState() {
        pendingLazyLoad = true;
        loaded = false;
        rootView = null;
        useCachedView = true;
    }

    /**
     * A new receiver is registered on every onStart.
     */
    private void registerActionReceiver() {
        BroadcastHelper.getInstance(getActivity()).registerReceiver(EventType.ACTION_EVENT,
                new FragmentResultReceiver(this));
    }

    /**
     * 显示Toast
     */
    public void showToast(String text) {
        Toaster.show(context, text);
    }

    public void dismissLoadingDialog() {
        // Any error while dismissing is ignored, for example when the window is already gone.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable t) {
        }
    }

    protected void showLoadingDialog() {
        // Created on first use from context; it is shown only while the host activity exists and
        // is not finishing.
        if (loadingDialog == null && context != null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (loadingDialog != null && getActivity() != null && !getActivity().isFinishing())
            loadingDialog.show();
    }

    //lazy load
    protected void lazyLoad() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        resetState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerActionReceiver();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the first view is captured. If the hint is already true, lazy loading and the
        // visible callback happen here, because setUserVisibleHint returned early before a view
        // existed.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (pendingLazyLoad) {
                    lazyLoad();
                    pendingLazyLoad = false;
                }
                onVisibilityChanged(true);
                loaded = true;
            }
        }

        // With useCachedView true, as resetState sets it, the first captured view is passed on to
        // the superclass.
        super.onViewCreated(useCachedView ? rootView : view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints arriving before the view exists are left for onViewCreated.
        if (rootView == null) return;
        if (pendingLazyLoad && isVisibleToUser) {
            lazyLoad();
            pendingLazyLoad = false;
        }
        // The hints true, false, false give the callbacks true and then false, and nothing for the
        // second false.
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            loaded = true;
        } else if (loaded) {
            loaded = false;
            onVisibilityChanged(false);
        }
    }

    // 接收来自外部的intent结果
    protected void onResultReceived(String action, Serializable result, Intent intent) {
    }

    // 收到广播action时的回调
    protected void onActionReceived() {
    }

    // 当fragment显示状态改变时调用
    protected void onVisibilityChanged(boolean visible) {
    }

    @Override
    protected void dispatchShow() {
        super.dispatchShow();
        // Runs after IFragment has reapplied status-bar state and notified listeners.
        onVisible();
    }

    // fragment每次显示时调用（包括隐藏后重新显示、回到前台）
    protected void onVisible() {
    }
}
