/*
 * Lazily loaded fragment that shows a paged list of multi-platform goods for one tab. The
 * presenter delivers pages to appendGoods or refreshGoods, which add them to the shared goods list
 * and notify GoodsListAdapter. The first lazy load and each load-more both go through loadData,
 * which chooses the presenter call by useBottomId. A tab id must be set, by setTabId or from saved
 * state, before the view is created, or creation throws. After a refresh returns no items, a
 * divider row is added and paging switches to the bottomId feed.
 */
package com.welsatra.card.vip.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.base.BaseLazyFragment;
import com.welsatra.card.vip.bean.DividerItem;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.presenter.ZeroGoodsPresenter;
import com.welsatra.card.vip.widget.decoration.LinearSpaceDecoration;
import com.ralradex.base.common.log.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * T names the presenter type, but createPresenter always builds a plain ZeroGoodsPresenter, so a
 * subclass needing another presenter must override it.
 */
public class ZeroGoodsListFragment<T extends ZeroGoodsPresenter<? extends ZeroGoodsListFragment>> extends
        BaseLazyFragment<T> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    private GoodsListAdapter.LayoutType layoutStyle = GoodsListAdapter.LayoutType.LINEAR;
    /**
     * goods is handed to the adapter when the adapter is built. The loaders only ever append to it
     * and then report the inserted range to the adapter.
     */
    List<MultiPlatformGoods> goods = new ArrayList<>();
    protected GoodsListAdapter adapter;
    protected RecyclerView.ItemDecoration itemDecoration;
    protected View rootView;
    /**
     * Null means the fragment is not configured yet; checkTabId rejects that state when the view
     * is created.
     */
    String tabId = null;
    private Unbinder unbinder;
    /**
     * While false, pages come from loadMore(tabId). It becomes true after a refresh with no items,
     * and from then on pages come from loadFirstPage(bottomId).
     */
    private boolean useBottomId;
    private String bottomId = null;

    /**
     * The placeholder is attached as the adapter's empty view. Its 200 height and 50 top padding
     * are raw pixels, not dp.
     */
    private View createLoadingView() {

        TextView textview = new TextView(mContext);
        textview.setText("正在加载...");
        textview.setGravity(Gravity.CENTER | Gravity.CENTER_VERTICAL);
        textview.setPadding(0, 50, 0, 0);
        LayoutParams layPra = new LayoutParams(LayoutParams.MATCH_PARENT, 200);
        textview.setLayoutParams(layPra);
        return textview;
    }

    public void setTabId(String id) {
        this.tabId = id;

    }

    /**
     * The base class's finish hook is overridden to start the refresh layout's autoRefresh.
     */
    @Override
    protected void finishRefresh() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * Every request asks for 10 items, using loadMore(tabId) normally or loadFirstPage(bottomId)
     * once useBottomId is set. A first load (isLoadMore false) is skipped when goods already has
     * items, so a tab that reappears keeps its list.
     */
    protected void loadData(final boolean isLoadMore) {


        if (isLoadMore) {
            if (!useBottomId) {

                ((ZeroGoodsPresenter) getPresenter()).loadMore(tabId, 10);
            } else {
                ((ZeroGoodsPresenter) getPresenter()).loadFirstPage(bottomId, 10);
            }


        } else {
            if (goods.size() == 0) {

                // The loading indicator is shown only for the initial fetch; load-more progress
                // ends through finishLoadMore instead.
                showLoading();
                Logger.log("ZeroGoodsListFragment", "onLoadData方法被调用,isLoadMore is false");
                if (!useBottomId) {
                    ((ZeroGoodsPresenter) getPresenter()).loadMore(tabId, 10);
                } else {
                    ((ZeroGoodsPresenter) getPresenter()).loadFirstPage(bottomId, 10);
                }


            }
        }
    }

    /**
     * Guard called from onCreateView after saved state is restored. A RuntimeException here means
     * neither setTabId nor the saved "id" supplied a tab.
     */
    protected void checkTabId() {
        if (tabId == null) {
            throw new RuntimeException("tabId not set yet");
        }
    }

    /**
     * Connects the layout manager, the spacing decoration, the adapter with its loading
     * placeholder and the ZeroGoodsReportListener for item clicks. setHasFixedSize tells
     * RecyclerView that changes to the items do not resize the list itself.
     */
    protected void initRecyclerView() {
        ZeroGoodsLayoutManager layoutManager = new ZeroGoodsLayoutManager(this, mContext);

        int verticalHeight = getResources().getDimensionPixelSize(R.dimen.dp_8);

        itemDecoration = new LinearSpaceDecoration(0, 0, 0, verticalHeight, 0);

        adapter = new ZeroGoodsListAdapter(this, goods, layoutStyle);
        adapter.setExtraHelper(true, AppConstants.AdStyle.STYLE_EXCITATION_MAIN_FLOW, "zero_buy_goods_flow");
        adapter.addOnItemClickListener(new
                ZeroGoodsReportListener(this));

        View loadingView = createLoadingView();
        adapter.setEmptyView(loadingView);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setHasFixedSize(true);

    }

    /**
     * Pull-to-refresh and automatic load-more are both turned off, so new pages load only when the
     * user pulls past the end and ZeroGoodsLoadMoreListener fires.
     */
    protected void initRefreshLayout() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setPrimaryColors(Color.parseColor("#CA3E36"));
        mRefreshLayout.setOnLoadMoreListener(new ZeroGoodsLoadMoreListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Saved ids are restored before checkTabId, so a recreated fragment passes the check even
        // if setTabId was not called again.
        restoreState(savedInstanceState);
        checkTabId();

        this.rootView = inflater.inflate(R.layout.fragment_zero_goods_list, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        Logger.log("ZeroGoodsListFragment", "onCreateView方法被调用");
        initRecyclerView();
        initRefreshLayout();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because binding may never have happened for this instance.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys "id" and "bottomid" must match the ones read in restoreState.
        outState.putString("id", tabId);
        outState.putString("bottomid", bottomId);
    }

    protected void restoreState(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // A missing or null saved value leaves any id already set by setTabId or setBottomId
        // untouched.
        String savedTabId = bundle.getString("id", null);
        if (savedTabId != null)
            this.tabId = savedTabId;
        String savedBottomId = bundle.getString("bottomid", null);
        if (savedBottomId != null)
            this.bottomId = savedBottomId;

    }

    public void setBottomId(String bottomId) {
        this.bottomId = bottomId;
    }

    //懒加载
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Fetching is limited to an empty list, so returning to a tab keeps the goods it already
        // loaded.
        if (goods == null || goods.isEmpty()) {
            //首次加载数据
            loadData(false);
        }

    }

    @Override
    public T createPresenter() {
        // The cast is unchecked because of erasure, so a mismatched T fails only later, where the
        // presenter is used as that subtype.
        return (T) new ZeroGoodsPresenter(this);
    }

    @Override
    protected void onLazyRelease() {
        super.onLazyRelease();
    }

    /**
     * Receives a load-more page. Because of short-circuiting, list is read only when hasResult is
     * true, so a failed call may pass null. finishLoadMore reports success only for a non-empty
     * page.
     */
    public void appendGoods(boolean hasResult, List<MultiPlatformGoods> list) {

        dismissLoadingDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(hasResult && list.size() > 0);
        }
        if (hasResult) {
            // preLen is captured before adding so the insert notice covers only new rows. For
            // example, if the count tracks goods, 20 rows plus a 10-item page gives range (20,
            // 10).
            int preLen = adapter.getItemCount();
            if (list.size() != 0) {
                mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                this.goods.addAll(list);
            }


            adapter.notifyItemRangeInserted(preLen, adapter.getItemCount() - preLen);
        }
    }

    /**
     * Handles the first page of the tab feed. Unlike appendGoods, it reports success whenever
     * hasResult is true, even for an empty page. An empty page switches to the bottomId feed:
     * useBottomId becomes true, a DividerItem row is appended and the first bottomId page is
     * requested at once.
     */
    public void refreshGoods(boolean hasResult, List<MultiPlatformGoods> list) {

        dismissLoadingDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(hasResult);
        }
        if (hasResult) {
            int preLen = adapter.getItemCount();

            mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            goods.addAll(list);
            if (list.size() != 0) {
                // Any non-empty page sends paging back to the tab feed.
                useBottomId = false;
            } else {
                useBottomId = true;
                DividerItem dividerItem = new DividerItem();
                goods.add(dividerItem);
                ((ZeroGoodsPresenter) getPresenter()).loadFirstPage(bottomId, 10);
            }


            // The range includes the divider when one was added; for example, 15 rows and an empty
            // page give range (15, 1).
            adapter.notifyItemRangeInserted(preLen, adapter.getItemCount() - preLen);
        }
    }
}
