/*
 * Fragment base that decides when it is really on screen and acts each time that becomes true.
 * isShowable combines its own hidden and user-visible flags with the framework's added and hidden
 * state and the root view's visibility. setHiddenFlag, setUserVisibleFlag and onResume each
 * re-check it and call dispatchShow when it holds. dispatchShow reapplies the status-bar settings
 * recorded by the setters, notifies OnShowListeners and calls onFirstShow once. Hidden and visible
 * changes are also passed to child IFragments, so nested fragments follow their parent.
 */
package com.welsatra.card.vip.base;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.view.View;

import com.welsatra.card.vip.intent.IntentHandler;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.ralradex.base.common.log.Logger;

import java.util.LinkedList;
import java.util.List;

public abstract class IFragment extends Fragment implements IntentHandler {
    /**
     * Created on the first addOnShowListener call; duplicates are kept, and each one gets onShow.
     */
    private List<OnShowListener> showListeners;
    /**
     * Cleared after onFirstShow runs, so that hook fires on the first show only.
     */
    private boolean firstShowPending = true;
    /**
     * 内部用于控制的参数
     */
    private boolean userVisible = true;

    /**
     * Reaches only direct children that are added IFragments; their setHiddenFlag does not forward
     * any further down.
     */
    protected void dispatchHiddenToChildren(boolean hidden) {
        if (!isAdded()) {
            return;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (!(fragment instanceof IFragment)) {
                continue;
            }
            if (!fragment.isAdded()) {
                continue;
            }
            ((IFragment) fragment).setHiddenFlag(hidden);
        }
    }

    public void addOnShowListener(OnShowListener listener) {
        if (showListeners == null) {
            showListeners = new LinkedList<>();
        }
        showListeners.add(listener);
    }

    /**
     * Same filtering as dispatchHiddenToChildren, applied to the user-visible flag.
     */
    protected void dispatchVisibleToChildren(boolean visible) {
        if (!isAdded()) {
            return;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (!(fragment instanceof IFragment)) {
                continue;
            }
            if (!fragment.isAdded()) {
                continue;
            }
            ((IFragment) fragment).setUserVisibleFlag(visible);
        }
    }

    /**
     * May trigger dispatchShow at once when the flag change makes the fragment showable.
     */
    protected void setHiddenFlag(boolean hidden) {
        hiddenFlag = hidden;
        notifyShowIfVisible();
    }

    @ColorInt
    private int statusBarColor = Color.WHITE;
    boolean statusBarDark = false;
    boolean statusBarTranslucent;
    /**
     * The pending flags mark which recorded style dispatchShow must reapply. Color and
     * translucency clear each other's flag, so only the one set last is reapplied.
     */
    boolean colorPending = false, darkPending = false, translucentPending = false;

    /**
     * 设置状态栏颜色，当前可显示时立即生效，否则在下次显示时补上
     */
    public void setStatusBarColor(@ColorInt int color) {
        // Without an activity the call is dropped and nothing is recorded.
        if (getActivity() == null) return;
        statusBarColor = color;
        colorPending = true;
        translucentPending = false;
        if (isShowable()) {
            StatusBarUtils.setStatusBarColor(getActivity(), color);
        }
    }

    public void setStatusBarDark(boolean dark) {
        if (getActivity() == null) return;
        statusBarDark = dark;
        darkPending = true;
        if (isShowable()) {
            StatusBarUtils.setLightStatusBarIcons(getActivity(), dark);
        }
    }

    public void setStatusBarTranslucent(boolean translucent) {
        if (getActivity() == null) return;
        statusBarTranslucent = translucent;
        translucentPending = true;
        colorPending = false;
        // False is only recorded; no call is made to undo translucency.
        if (translucent && isShowable()) {
            StatusBarUtils.setTranslucentStatusBar(getActivity());
        }
    }

    /**
     * Set from this fragment's onHiddenChanged, or by a parent through dispatchHiddenToChildren.
     */
    boolean hiddenFlag = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setHiddenFlag(hidden);
        dispatchHiddenToChildren(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the foreground counts as a show when the fragment is showable.
        notifyShowIfVisible();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The own flag is set first and the children's after, so this fragment's dispatchShow runs
        // before theirs.
        setUserVisibleFlag(isVisibleToUser);
        dispatchVisibleToChildren(isVisibleToUser);
    }

    protected void setUserVisibleFlag(boolean visible) {
        userVisible = visible;
        notifyShowIfVisible();
    }

    public void notifyShowIfVisible() {
        if (isShowable()) {
            dispatchShow();
        }
    }

    /*
     * Fragment显示时调用：重新应用已设置的状态栏样式，通知监听器，
     * 首次显示时再调用onFirstShow
     */
    protected void dispatchShow() {
        Logger.info("===========", getClass().getSimpleName() + " onShow");
        // Calling the setters again reapplies the style without recursion, since none of them
        // calls dispatchShow.
        if (colorPending) {
            setStatusBarColor(statusBarColor);
        }
        if (darkPending) {
            setStatusBarDark(statusBarDark);
        }
        if (translucentPending) {
            setStatusBarTranslucent(statusBarTranslucent);
        }
        if (showListeners != null) {
            // Null entries are skipped.
            for (OnShowListener l : showListeners) {
                if (l != null) l.onShow();
            }
        }
        if (firstShowPending) {
            onFirstShow();
            firstShowPending = false;
        }
    }

    /**
     * 第一次显示的时候可以通过当前时机执行一次特别操作
     */
    protected void onFirstShow() {
    }

    /**
     * 判断当前Fragment是否处于可显示状态
     *
     * @return hiddenFlag为false、userVisible为true、已添加、未隐藏且根视图可见时返回true
     */
    public final boolean isShowable() {
        return !hiddenFlag && userVisible && isAdded() && !isHidden() && getView() != null && getView().getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return false;
    }

    public interface OnShowListener {
        void onShow();
    }
}
