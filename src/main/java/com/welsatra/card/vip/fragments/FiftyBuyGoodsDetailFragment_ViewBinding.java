/*
 * Binds the rlKaiTong layout into FiftyBuyGoodsDetailFragment's relativeKaiTong field, after the
 * parent binding class has bound the inherited views, and clears that field again on unbind.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.welsatra.card.vip.R;

public final class FiftyBuyGoodsDetailFragment_ViewBinding extends ZeroBuyGoodsDetailFragment_ViewBinding {
    private FiftyBuyGoodsDetailFragment target;

    @UiThread
    public FiftyBuyGoodsDetailFragment_ViewBinding(FiftyBuyGoodsDetailFragment target, View source) {
        super(target, source);
        this.target = target;

        // rlKaiTong is required. If the layout lacks it, the lookup throws during binding.
        target.relativeKaiTong = Utils.findRequiredViewAsType(source, R.id.rlKaiTong, "field 'relativeKaiTong'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FiftyBuyGoodsDetailFragment t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call fail with IllegalStateException instead
        // of clearing twice.
        this.target = null;

        t.relativeKaiTong = null;

        // The subclass field is nulled before the parent's unbind releases the inherited views.
        super.unbind();
    }
}
