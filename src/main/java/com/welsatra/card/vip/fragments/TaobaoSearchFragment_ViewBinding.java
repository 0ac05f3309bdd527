/*
 * Binds TaobaoSearchFragment's views. The constructor looks up the two flow layouts and the hot
 * list by id, assigns them to the fragment, and puts listeners built with this binding and the
 * fragment on the clear and help views. unbind may run only once: it nulls the fragment's view
 * fields and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TaobaoSearchFragment_ViewBinding implements Unbinder {
  private TaobaoSearchFragment target;

  /**
   * Kept so unbind can remove the listener set in the constructor.
   */
  private View view2131231007;

  private View view2131231101;

  @UiThread
  public TaobaoSearchFragment_ViewBinding(final TaobaoSearchFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when the layout lacks the id, naming the field or method in
    // the message.
    target.fy_current = Utils.findRequiredViewAsType(source, R.id.fy_current, "field 'fy_current'", TagFlowLayout.class);
    target.fy_hot = Utils.findRequiredViewAsType(source, R.id.fy_hot, "field 'fy_hot'", TagFlowLayout.class);
    target.recyclerHotList = Utils.findRequiredViewAsType(source, R.id.recycler_hot_list, "field 'recyclerHotList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_clear, "method 'onViewClicked'");
    view2131231007 = view;
    view.setOnClickListener(new ClearHistoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_layout_help, "method 'onViewClicked'");
    view2131231101 = view;
    view.setOnClickListener(new HelpClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fy_current = null;
    target.fy_hot = null;
    target.recyclerHotList = null;

    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
  }
}
