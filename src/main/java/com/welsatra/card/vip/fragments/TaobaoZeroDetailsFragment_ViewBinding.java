/*
 * Connects the zero-price fragment's own view fields to the inflated layout, on top of the parent
 * binding, and later releases them. The constructor lets the parent bind its fields first, then
 * looks up each required view by id and type. unbind nulls these fields and then lets the parent
 * clear its own.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welsatra.card.vip.R;

public class TaobaoZeroDetailsFragment_ViewBinding extends BaseZeroGoodsDetailsFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private TaobaoZeroDetailsFragment target5;

  @UiThread
  public TaobaoZeroDetailsFragment_ViewBinding(TaobaoZeroDetailsFragment target5,
      View source) {
    super(target5, source);

    this.target5 = target5;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the field name appears in the message.
    target5.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target5.tvXiaDan = Utils.findRequiredViewAsType(source, R.id.tv_xia_dan, "field 'tvXiaDan'", TextView.class);
    target5.rlKaiTong = Utils.findRequiredViewAsType(source, R.id.rl_kaitong, "field 'rlKaiTong'", RelativeLayout.class);
    target5.tvGuoQiTime = Utils.findRequiredViewAsType(source, R.id.tv_guoqi_time, "field 'tvGuoQiTime'", TextView.class);
    target5.layoutGuize = Utils.findRequiredViewAsType(source, R.id.layout_guize, "field 'layoutGuize'", LinearLayout.class);
    target5.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    target5.constraintQuan = Utils.findRequiredViewAsType(source, R.id.constraint_quan, "field 'constraintQuan'", ConstraintLayout.class);
    target5.rlQuan = Utils.findRequiredViewAsType(source, R.id.rl_quan, "field 'rlQuan'", RelativeLayout.class);
    target5.constraintQuanOuter = Utils.findRequiredViewAsType(source, R.id.constraint_quan_outer, "field 'constraintQuanOuter'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TaobaoZeroDetailsFragment target5 = this.target5;
    if (target5 == null) {
      // A second unbind fails here and leaves the fields as they are.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target5 = null;

    target5.tvOriginPrice = null;
    target5.tvXiaDan = null;
    target5.rlKaiTong = null;
    target5.tvGuoQiTime = null;
    target5.layoutGuize = null;
    target5.tvGuize = null;
    target5.constraintQuan = null;
    target5.rlQuan = null;
    target5.constraintQuanOuter = null;

    super.unbind();
  }
}
