/*
 * Shows goods for one tab in a RecyclerView inside a pull-to-refresh layout and loads them through
 * a GoodsListPresenter. onCreateView restores the tab id, binds the views, builds a linear or
 * two-column grid list over the goods field and wires the refresh and load-more listeners.
 * loadData asks the presenter for goods by tabId, keyword and the enabled flag. showResult then
 * replaces or appends a batch and notifies the adapter.
 */
package com.welsatra.card.vip.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.base.BaseLazyFragment;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.presenter.GoodsListPresenter;
import com.welsatra.card.vip.widget.decoration.GridSpaceDecoration;
import com.welsatra.card.vip.widget.decoration.LinearSpaceDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses may use another presenter type T but must then override createPresenter, since the
 * default builds a plain GoodsListPresenter and casts it to T.
 */
public class GoodsListFragment<T extends GoodsListPresenter<? extends GoodsListFragment>> extends BaseLazyFragment<T> {
    protected GoodsListAdapter adapter;

    private String keyword = "";
    private boolean enabled = false;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;

    private Unbinder unbinder;
    protected View rootView;
    protected RecyclerView.ItemDecoration itemDecoration;

    /**
     * Read only in setupRecyclerView, so it must be set before the view is created to take effect.
     */
    private GoodsListAdapter.LayoutType layoutType = GoodsListAdapter.LayoutType.LINEAR;

    protected List<MultiPlatformGoods> goods = new ArrayList<MultiPlatformGoods>();

    /**
     * Must be set before onCreateView or restored from saved state; otherwise checkTabId throws
     * when the view is created.
     */
    String tabId = null;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    @Override
    protected void finishRefresh() {
        mRefreshLayout.autoRefresh();
    }

    protected void loadData(boolean refresh) {
        ((GoodsListPresenter) getPresenter()).loadGoods(refresh, tabId, keyword, getEnabled(), 10);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Empties the shown list, e.g. before a reload with a new sort order.
     */
    public void clearList() {
        goods.clear();
        // The adapter is null until setupRecyclerView runs, so before the view exists only the
        // list is cleared.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void reload(boolean refresh) {
        // Tabs are made unclickable before loading, so tab clicks are ignored while the load runs.
        disableTabs();
        loadData(refresh);
    }

    protected void checkTabId() {
        if (tabId == null)
            throw new RuntimeException("tabId not set yet");
    }

    public boolean getEnabled() {
        return enabled;
    }

    protected void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager;
        // Any type other than LINEAR, including Zero, gets a two-column grid; both branches take
        // their spacing from list_divider_size.
        if (layoutType == GoodsListAdapter.LayoutType.LINEAR) {
            layoutManager = new LinearLayoutManager(context);
            itemDecoration = new LinearSpaceDecoration(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.list_divider_size), 0);
        } else {
            layoutManager = new GridLayoutManager(context, 2);
            itemDecoration = new GridSpaceDecoration(0, 0, 0, 0, getResources().getDimensionPixelSize(R.dimen.list_divider_size), 0);
        }
        adapter = new GoodsListAdapter(goods, layoutType);
        adapter.addOnItemClickListener(new GoodsListClickListener(this));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The saved tab id is restored before checkTabId, so a fragment recreated by the system
        // passes the check without setTabId being called again.
        restoreState(savedInstanceState);
        checkTabId();
        rootView = inflater.inflate(R.layout.goods_list_layout, container, false);
        // Binding must come before onViewInflated and setupRecyclerView, which use the bound
        // mRecyclerView and mRefreshLayout.
        unbinder = ButterKnife.bind(this, rootView);
        onViewInflated((ViewGroup) rootView);
        setupRecyclerView();
        setupRefreshLayout();
        onPostCreate();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "id" so that restoreState can read it back.
        outState.putString("id", tabId);

    }

    protected void setupRefreshLayout() {
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new GoodsListRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new GoodsListLoadMoreListener(this));
    }

    public TextView[] tabViews;

    public void enableTabs() {
        if (tabViews != null)
            for (int i = 0; i < tabViews.length; i++)
                tabViews[i].setClickable(true);
    }

    public void disableTabs() {
        if (tabViews != null)
            for (int i = 0; i < tabViews.length; i++)
                tabViews[i].setClickable(false);
    }

    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        String tid = savedInstanceState.getString("id", null);
        // A missing or null saved id keeps the tabId that is already set.
        if (tid != null) tabId = tid;
    }

    Handler handler = new GoodsListRefreshHandler(this);

    public void setLayoutByIndex(int layoutIndex) {
        // Compares the index with each type's layout value; an unknown index falls back to LINEAR.
        if (layoutIndex == GoodsListAdapter.LayoutType.LINEAR.layout) {
            setLayoutType(GoodsListAdapter.LayoutType.LINEAR);
        } else if (layoutIndex == GoodsListAdapter.LayoutType.Zero.layout) {
            setLayoutType(GoodsListAdapter.LayoutType.Zero);
        } else if (layoutIndex == GoodsListAdapter.LayoutType.GRID.layout) {
            setLayoutType(GoodsListAdapter.LayoutType.GRID);
        } else {
            setLayoutType(GoodsListAdapter.LayoutType.LINEAR);
        }
    }

    public void onViewInflated(ViewGroup rootView) {

    }

    public void onPostCreate() {

    }

    /**
     * Called from showResult after every result, successful or not, once the adapter has been
     * notified.
     */
    public void onDataUpdated() {

    }

    @Override
    public T createPresenter() {
        return (T) new GoodsListPresenter(this);
    }

    public void setLayoutType(GoodsListAdapter.LayoutType layoutType) {
        this.layoutType = layoutType;
    }

    public void showResult(boolean success, List<MultiPlatformGoods> data, boolean refresh) {
        dismissLoadingDialog();
        // This is the item count before the new batch is added, and it becomes the start of the
        // inserted range.
        int count = adapter.getItemCount();
        if (success) {
            if (refresh)
                goods.clear();
            else {
                mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
            goods.addAll(data);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            // Tells the layout whether the load-more succeeded; an empty batch counts as a
            // failure.
            mRefreshLayout.finishLoadMore(success && data.size() > 0);
        }
        // Example: 10 items are shown and a load-more returns 10, so the list scrolls to item 9,
        // adds them, and notifies 10 insertions at position 10. A refresh redraws the whole list
        // even when it failed, and a failed load-more notifies nothing.
        if (refresh)
            adapter.notifyDataSetChanged();
        else if (success)
            adapter.notifyItemRangeInserted(count, data.size());
        onDataUpdated();
        handler.sendEmptyMessageDelayed(1, 500);
    }
}
