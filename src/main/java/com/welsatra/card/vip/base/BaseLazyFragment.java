package com.welsatra.card.vip.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.welsatra.card.vip.utils.BroadcastHelper;
import com.welsatra.card.vip.utils.EventType;

import java.io.Serializable;

/**
 * Base of the list and detail screens: a fragment with a presenter, whose data is loaded lazily
 * the first time it becomes visible (lazyLoad, which by default starts a refresh through
 * finishRefresh); onVisible runs each time it is shown.
 */
public abstract class BaseLazyFragment<P extends Presenter> extends BaseFragment implements MvpView<P> {
    public Context mContext;
    /**
     * The view given to onViewCreated; null again after onDestroyView.
     */
    public View rootView;
    /**
     * True between the view being created and destroyed.
     */
    protected boolean mIsPrepare;
    private P presenter;

    /**
     * Created on first call; while createPresenter returns null it stays null and is retried on
     * every call.
     */
    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    public P createPresenter() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        BroadcastHelper.getInstance(getActivity()).registerReceiver(EventType.ACTION_EVENT,
                new LazyFragmentResultReceiver(this));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before super, which already runs lazyLoad for a fragment that is visible now.
        rootView = view;
        mIsPrepare = true;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        onLazyRelease();
        mIsPrepare = false;
        super.onDestroyView();
        rootView = null;
    }

    /**
     * First time the fragment is visible: starts a refresh.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        finishRefresh();
    }

    /**
     * Called from lazyLoad; list fragments start their pull-to-refresh here.
     */
    protected void finishRefresh() {
    }

    /**
     * Called when the view is destroyed, to drop what lazyLoad set up.
     */
    protected void onLazyRelease() {
    }

    /**
     * Whether the fragment is on screen now: not hidden, the current page, and its view shown.
     */
    public boolean isFragmentVisible() {
        return isShowable();
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    // 收到带flow和type的结果时的回调
    protected void onOpenResult(String flow, String type, Serializable result, Intent originIntent) {
    }
}
