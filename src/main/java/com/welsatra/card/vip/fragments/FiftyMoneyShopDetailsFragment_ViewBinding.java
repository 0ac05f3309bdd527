/*
 * Looks up eight coupon, price and rules views of FiftyMoneyShopDetailsFragment in the source view
 * and stores them in its fields, after the parent binding has bound the inherited ones. unbind
 * nulls these fields first and then lets the parent release its own.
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

public class FiftyMoneyShopDetailsFragment_ViewBinding extends BaseZeroGoodsDetailsFragment_ViewBinding {
    private FiftyMoneyShopDetailsFragment target;

    @UiThread
    public FiftyMoneyShopDetailsFragment_ViewBinding(FiftyMoneyShopDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, throws during
        // construction with the field named in the message.
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        target.tvXiaDan = Utils.findRequiredViewAsType(source, R.id.tv_xiadan, "field 'tvXiaDan'", TextView.class);
        target.tvGuoQiTime = Utils.findRequiredViewAsType(source, R.id.tv_guoqi_time, "field 'tvGuoQiTime'", TextView.class);
        target.layoutGuize = Utils.findRequiredViewAsType(source, R.id.layout_guize, "field 'layoutGuize'", LinearLayout.class);
        target.constraintQuan = Utils.findRequiredViewAsType(source, R.id.constraint_quan, "field 'constraintQuan'", ConstraintLayout.class);
        target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
        target.constraintQuanOuter = Utils.findRequiredViewAsType(source, R.id.constraint_quan_out, "field 'constraintQuanOuter'", ConstraintLayout.class);
        target.relativeKaiTong = Utils.findRequiredViewAsType(source, R.id.relative_kaitong, "field 'relativeKaiTong'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FiftyMoneyShopDetailsFragment t = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        t.tvOriginPrice = null;
        t.tvXiaDan = null;
        t.tvGuoQiTime = null;
        t.layoutGuize = null;
        t.constraintQuan = null;
        t.tvGuize = null;
        t.constraintQuanOuter = null;
        t.relativeKaiTong = null;

        // Parent views are released last, after this class's fields.
        super.unbind();
    }
}
