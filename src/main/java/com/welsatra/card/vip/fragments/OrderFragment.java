/*
 * Only inflates a fixed order layout and binds it with ButterKnife; it has no presenter logic, and
 * its refresh hook does nothing.
 */
package com.welsatra.card.vip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.base.BaseLazyFragment;

public class OrderFragment extends BaseLazyFragment {
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdd_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this expects view creation to have run first.
        unbinder.unbind();
    }

    @Override
    protected void finishRefresh() {

    }
}
