/*
 * Connects HomeFragment's fields to views in its inflated layout. The constructor finds each
 * required view by id, casts it and assigns it to the fragment, and sends clicks on the search
 * field and the more-nav icon to HomeFragment.onClick through debouncing listeners. unbind undoes
 * this by nulling those fields and clearing the two click listeners, and it can succeed only once
 * per binding.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.widget.indicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These two views are kept only so unbind can remove the click listeners attached to them.
     */
    private View viewNavMore;
    private View viewSearch;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the message names the field.
        target.mTabHome = Utils.findRequiredViewAsType(source, R.id.mTabHome, "field 'mTabHome'", MagicIndicator.class);
        target.mVpMain = Utils.findRequiredViewAsType(source, R.id.mVpMain, "field 'mVpMain'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_nav_more, "field 'ivNavMore' and method 'onClick'");
        target.ivNavMore = Utils.castView(view, R.id.iv_nav_more, "field 'ivNavMore'", ImageView.class);
        viewNavMore = view;
        // DebouncingOnClickListener ignores a further click that arrives before the main thread
        // re-enables clicks, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivSeparate = Utils.findRequiredViewAsType(source, R.id.iv_separate, "field 'ivSeparate'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'imRightIcon'", ImageView.class);
        target.tvKaiTong = Utils.findRequiredViewAsType(source, R.id.tv_ktongvip_join, "field 'tvKaiTong'", TextView.class);
        target.rlKaiTong = Utils.findRequiredViewAsType(source, R.id.rl_kaitong, "field 'rlKaiTong'", RelativeLayout.class);
        target.imHomeQiangDao = Utils.findRequiredViewAsType(source, R.id.im_home_qiang, "field 'imHomeQiangDao'", ImageView.class);
        target.rlFragmentPreLoad = Utils.findRequiredViewAsType(source, R.id.rl_fragment_preload, "field 'rlFragmentPreLoad'", RelativeLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_no_network, "field 'constraintLayout'", ConstraintLayout.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
        target.clHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'clHeader'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabHome = null;
        target.mVpMain = null;
        target.ivNavMore = null;
        target.ivSeparate = null;
        target.tvSearch = null;
        target.imRightIcon = null;
        target.tvKaiTong = null;
        target.rlKaiTong = null;
        target.imHomeQiangDao = null;
        target.rlFragmentPreLoad = null;
        target.constraintLayout = null;
        target.btnRetry = null;
        target.clHeader = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // hold it.
        viewNavMore.setOnClickListener(null);
        viewNavMore = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
