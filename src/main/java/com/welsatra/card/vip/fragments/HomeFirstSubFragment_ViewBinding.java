/*
 * Extends the parent fragment's ButterKnife binding so it also finds refreshHeader in the source
 * view. unbind clears that field and then unbinds the parent, and a second unbind throws
 * IllegalStateException.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.welsatra.card.vip.R;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class HomeFirstSubFragment_ViewBinding extends GoodsListFragment_ViewBinding {
  private HomeFirstSubFragment target;

  @UiThread
  public HomeFirstSubFragment_ViewBinding(HomeFirstSubFragment target, View source) {
    super(target, source);

    this.target = target;

    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
  }

  @Override
  public void unbind() {
    HomeFirstSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshHeader = null;

    super.unbind();
  }
}
