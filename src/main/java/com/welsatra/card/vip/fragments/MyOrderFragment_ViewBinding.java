/*
 * ButterKnife binding for the order fragment: the constructor looks up the list and the refresh
 * layout in the inflated view and assigns them to the fragment, and unbind clears both fields
 * again.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment fragment;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment fragment = this.fragment;
    // A second unbind throws rather than passing silently, because the first call clears the
    // fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.rvMain = null;
    fragment.refreshLayout = null;
  }
}
