/*
 * Binds SearchNoResultDialogActivity's six view fields to its layout and attaches a click listener
 * to the delete icon and to each of the three platform buttons. The constructor looks each view up
 * by id and fails with the quoted description if a required view is missing or has the wrong type.
 * unbind may run once; it clears the fields, detaches the four listeners and drops the held views.
 */
package com.welsatra.card.vip.activity;

import com.welsatra.card.vip.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchNoResultDialogActivity_ViewBinding implements Unbinder {
  private SearchNoResultDialogActivity target;

  /**
   * The four clickable views are held so unbind can remove their listeners.
   */
  private View imDeleteView;
  private View taobaoView;
  private View jdView;
  private View pddView;

  @UiThread
  public SearchNoResultDialogActivity_ViewBinding(SearchNoResultDialogActivity target,
      View sources) {
    this.target = target;

    View view;
    // ss and ss2 are only assigned to fields; they get no listener.
    target.ss = Utils.findRequiredViewAsType(sources, R.id.ss, "field 'ss'", TextView.class);
    target.ss2 = Utils.findRequiredViewAsType(sources, R.id.ss2, "field 'ss2'", TextView.class);
    view = Utils.findRequiredView(sources, R.id.im_delete, "field 'imDelete' and method 'onViewClicked'");
    target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", ImageView.class);
    imDeleteView = view;
    view.setOnClickListener(new SearchNoResultCloseClickListener(this, target));
    view = Utils.findRequiredView(sources, R.id.tv_select_taobao, "field 'tvSelectTaobao' and method 'onViewClicked'");
    target.tvSelectTaobao = Utils.castView(view, R.id.tv_select_taobao, "field 'tvSelectTaobao'", TextView.class);
    taobaoView = view;
    view.setOnClickListener(new SearchNoResultTaobaoClickListener(this, target));
    view = Utils.findRequiredView(sources, R.id.tv_select_jd, "field 'tvSelectJd' and method 'onViewClicked'");
    target.tvSelectJd = Utils.castView(view, R.id.tv_select_jd, "field 'tvSelectJd'", TextView.class);
    jdView = view;
    view.setOnClickListener(new SearchNoResultJdClickListener(this, target));
    view = Utils.findRequiredView(sources, R.id.tv_select_pdd, "field 'tvSelectPdd' and method 'onViewClicked'");
    target.tvSelectPdd = Utils.castView(view, R.id.tv_select_pdd, "field 'tvSelectPdd'", TextView.class);
    pddView = view;
    view.setOnClickListener(new SearchNoResultPddClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNoResultDialogActivity target = this.target;
    // target doubles as the bound flag; it is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ss = null;
    target.ss2 = null;
    target.imDelete = null;
    target.tvSelectTaobao = null;
    target.tvSelectJd = null;
    target.tvSelectPdd = null;

    imDeleteView.setOnClickListener(null);
    imDeleteView = null;
    taobaoView.setOnClickListener(null);
    taobaoView = null;
    jdView.setOnClickListener(null);
    jdView = null;
    pddView.setOnClickListener(null);
    pddView = null;
  }
}
