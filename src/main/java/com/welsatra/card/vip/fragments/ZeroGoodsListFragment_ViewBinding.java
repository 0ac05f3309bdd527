/*
 * View binding for ZeroGoodsListFragment. The constructor fills mRecyclerView and mRefreshLayout
 * from the inflated layout, and unbind nulls them. The fragment keeps this as its Unbinder and
 * calls unbind in onDestroyView.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ZeroGoodsListFragment_ViewBinding implements Unbinder {
    private ZeroGoodsListFragment target;

    @UiThread
    public ZeroGoodsListFragment_ViewBinding(ZeroGoodsListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Bound by the RefreshLayout interface, so any implementing view at R.id.refresh_layout is
        // accepted.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZeroGoodsListFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
