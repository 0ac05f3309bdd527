/*
 * Binds CropActivity's views in ButterKnife style. The constructor finds required views in source,
 * assigns them to the target's fields and wires tvLeft and btnCrop to click listeners. It keeps
 * those two views so unbind can detach their listeners. unbind clears everything and works once; a
 * second call throws IllegalStateException.
 */
package com.welsatra.card.vip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;
import com.edmodo.cropper.CropImageView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  private View tvLeftView;

  private View btnCropView;

  @UiThread
  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new CropClickListenerOne(this,target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.CropImageView = Utils.findRequiredViewAsType(source, R.id.CropImageView, "field 'CropImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCrop, "method 'onViewClicked'");
    btnCropView = view;
    view.setOnClickListener(new CropClickListenerTwo(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.CropImageView = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to this binding or the target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnCropView.setOnClickListener(null);
    btnCropView = null;
  }
}
