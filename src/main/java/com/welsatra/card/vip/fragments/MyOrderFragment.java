/*
 * Shows the user's order records for one platform and status filter in a pull-to-refresh list. The
 * host calls configure to pick the platform and filter. When the page becomes visible,
 * requestOrders asks the presenter for a fresh first page, and the refresh and load-more listeners
 * drive later requests. The presenter answers through showRecords, which updates the records list
 * the adapter was built on and closes the refresh layout's pending states.
 */
package com.welsatra.card.vip.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.MyOrderAdapter;
import com.welsatra.card.vip.base.BaseLazyFragment;
import com.welsatra.card.vip.bean.CpsOrderRespon;
import com.welsatra.card.vip.common.Toaster;
import com.welsatra.card.vip.ordering.SortCode;
import com.welsatra.card.vip.presenter.MyOrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderFragment extends BaseLazyFragment<MyOrderPresenter> {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private MyOrderAdapter orderAdapter;

    public enum PlatformType {
        TB, JD, PDD
    }

    /**
     * The adapter is built on this list, and showRecords changes it in place before notifying the
     * adapter.
     */
    private List<CpsOrderRespon.RecordsBean> records = new ArrayList<>();
    private SortCode sortFilter = SortCode.STATUS_ALL;
    private PlatformType platform = PlatformType.TB;
    private boolean visibleToUser = false;

    @Override
    protected void finishRefresh() {
        // autoRefresh puts the layout into its refreshing state, which calls the refresh listener
        // set in onCreateView.
        if (refreshLayout != null) refreshLayout.autoRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        orderAdapter = new MyOrderAdapter(records);
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setAdapter(orderAdapter);
        // More orders are loaded only on an explicit pull up, not automatically when the list
        // reaches its end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new MyOrderRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new MyOrderLoadMoreListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.visibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // refreshLayout stays null until onCreateView has bound the views, so a visibility hint
        // delivered before view creation sends no request.
        if (isVisibleToUser && refreshLayout != null) {
            requestOrders(true);
        }
    }

    /**
     * Returns this so the call can be chained after construction; it must run before the fragment
     * becomes visible, because requestOrders reads both fields.
     */
    public MyOrderFragment configure(PlatformType platform, SortCode sortCode) {
        this.sortFilter = sortCode;
        this.platform = platform;
        return this;
    }

    @Override
    public MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }

    public void showRecords(boolean success, boolean refresh, List<CpsOrderRespon.RecordsBean> records) {
        if (success) {
            // A refresh replaces the list, while a load-more appends to it.
            if (refresh) this.records.clear();
            this.records.addAll(records);
            if (orderAdapter != null) orderAdapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                // Load-more is reported as successful only when the page brought at least one
                // record, so an empty page ends paging as a failure.
                refreshLayout.finishLoadMore(records.size() > 0);
                refreshLayout.finishRefresh(true);
            }
        } else {
            // On failure the existing records stay as they are, and only a toast is shown.
            Toaster.show(rootView.getContext(), getString(R.string.load_data_fail));
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
            }
        }
    }

    final void requestOrders(boolean refresh) {
        // The platform is sent as a code: TB is "1", JD is "2" and PDD is "3".
        switch (platform) {
            case JD:
                getPresenter().loadOrders(refresh, "2", sortFilter);
                break;
            case TB:
                getPresenter().loadOrders(refresh, "1", sortFilter);
                break;
            case PDD:
                getPresenter().loadOrders(refresh, "3", sortFilter);
                break;
        }
    }
}
