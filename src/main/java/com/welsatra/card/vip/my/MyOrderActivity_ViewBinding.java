/*
 * Binds MyOrderActivity's RecyclerView, TabLayout and ViewPager fields and wires three clickable
 * views to debounced listeners, keeping those views so unbind can detach the listeners. unbind
 * clears the fields and listeners, and throws IllegalStateException if called a second time.
 */
package com.welsatra.card.vip.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;
    private View backView;
    private View menuView;
    private View helpView;

    /**
     * Runs on the UI thread. Any missing id throws from Utils, with the quoted field or method
     * description in the message.
     */
    @UiThread
    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'recyclerView'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
        // iv_help, tv_menu and tv_help have no field in the activity. Each gets its own listener
        // instance, which holds this binding and the target.
        View findRequiredView = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
        this.backView = findRequiredView;
        findRequiredView.setOnClickListener(new MyOrderClickListenerOne(this, target));
        View findRequiredView2 = Utils.findRequiredView(source, R.id.tv_menu, "method 'onViewClicked'");
        this.menuView = findRequiredView2;
        findRequiredView2.setOnClickListener(new MyOrderClickListenerTwo(this, target));
        View findRequiredView3 = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
        this.helpView = findRequiredView3;
        findRequiredView3.setOnClickListener(new MyOrderClickListenerThree(this, target));
    }

    /**
     * Detaching the listeners removes the references from these views back to the activity.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MyOrderActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.recyclerView = null;
            target.tabLayout = null;
            target.vpMain = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.menuView.setOnClickListener(null);
            this.menuView = null;
            this.helpView.setOnClickListener(null);
            this.helpView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
