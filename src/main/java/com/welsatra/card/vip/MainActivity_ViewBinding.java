/*
 * Binds MainActivity's three @BindView fields to views found by id under the given root, and
 * clears them on unbind; ButterKnife.bind(this) in initFields creates this binding.
 * findRequiredViewAsType throws an exception naming the field when a view is missing or has
 * another type, so activity_main must contain all three ids.
 */
package com.welsatra.card.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.widget.view.VisibilityChangedView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.rvBottomTab = Utils.findRequiredViewAsType(source, R.id.rv_bottom_tab, "field 'rvBottomTab'", RecyclerView.class);
        target.visibilityChangedView = Utils.findRequiredViewAsType(source, R.id.visibility_changed_view, "field 'visibilityChangedView'", VisibilityChangedView.class);
        target.flVisibleContainer = Utils.findRequiredViewAsType(source, R.id.fl_visible_container, "field 'flVisibleContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // unbind works once: target is nulled below, so a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBottomTab = null;
        target.visibilityChangedView = null;
        target.flVisibleContainer = null;
    }
}
