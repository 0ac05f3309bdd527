/*
 * Binds VipWelcomeActivity's tvStart to R.id.tv_start under the given root, throwing if that view
 * is absent or not a TextView. unbind clears the field, and a second unbind throws because target
 * is nulled on the first.
 */
package com.welsatra.card.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VipWelcomeActivity_ViewBinding implements Unbinder {
    private VipWelcomeActivity target;

    @UiThread
    public VipWelcomeActivity_ViewBinding(VipWelcomeActivity target, View source) {
        this.target = target;

        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStart = null;
    }
}
