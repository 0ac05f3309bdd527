/*
 * Shows a paged list of goods for a keyword search and lets the user re-sort or filter it with
 * five tabs. onCreateView binds the views, reads the keyword, price range and other extras from
 * the host activity's intent, attaches a linear list whose adapter wraps goodsList, and registers
 * a TaobaoRefreshListener. Each search goes through loadData, which fills searchRequest and passes
 * it to the presenter. Results return through onGoodsLoaded or onRequestFailed, which update
 * goodsList, switch between the list and the empty text, and close the refresh or load-more state
 * according to pageNo. lastSearchKey records the keyword behind the last accepted result, so
 * visibility changes can decide whether to search again.
 */
package com.welsatra.card.vip.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.base.BaseLazyFragment;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.bean.SearchHistoryBean;
import com.welsatra.card.vip.view.GoodsView;
import com.welsatra.card.vip.presenter.TaobaoShopPresenter;
import com.welsatra.card.vip.net.bean.TaobaoShopSearchReqBean;
import com.welsatra.card.vip.utils.DrawableCenterTextView;
import com.ralradex.analytics.event.EventReportor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Search result list with five tabs. Each tab updates searchRequest (sort order or coupon filter)
 * and then calls refreshLayout.autoRefresh().
 */
public class TaobaoShopFragment extends BaseLazyFragment<TaobaoShopPresenter> implements GoodsView {
    @BindView(R.id.refreshLayout)     SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_shop)        TextView tvNoShop;
    @BindView(R.id.recycler_view)     RecyclerView recyclerView;
    @BindView(R.id.tv_comprehensive)  DrawableCenterTextView tvComprehensive;
    @BindView(R.id.tv_sale)           DrawableCenterTextView tvSale;
    @BindView(R.id.tv_rebate)         DrawableCenterTextView tvRebate;
    @BindView(R.id.tv_price)          DrawableCenterTextView tvPrice;
    @BindView(R.id.tv_discount)       DrawableCenterTextView tvDiscount;

    Unbinder unbinder;
    List<MultiPlatformGoods> goodsList;
    List<SearchHistoryBean> searchHistory = new ArrayList<>();
    /**
     * Tab views in the index order that highlightTab uses: 0 comprehensive, 1 sale, 2 rebate, 3
     * price, 4 discount. The array is null until initViews runs.
     */
    private TextView[] tabViews;

    String shareOne,shareTwo,startMoney,endMoney;
    /**
     * tmall stays -1 unless the intent carries a "tmall" extra, and goodsType stays 0 without a
     * "type" extra.
     */
    int tmall = -1,goodsType;
    private LinearLayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    private String defaultSort = "total_sales_des";
    /**
     * A single request object is reused for every search, so a sort or coupon choice stays in
     * force across refreshes until another tab click changes it.
     */
    TaobaoShopSearchReqBean searchRequest;
    String keyword;
    /**
     * Keyword of the last result accepted by onGoodsLoaded. onVisible compares it with keyword to
     * detect a search that is still pending.
     */
    private String lastSearchKey;
    int pageNo = 1, currentTab = 0;
    /**
     * Each flag means the next click on that tab sorts ascending. For example, the first sale
     * click sets total_sales_asc and turns the flag false, and a second click sets total_sales_des
     * and turns it true again.
     */
    Boolean priceAsc = true, rebateAsc = true, saleAsc = true;
    /**
     * Whether the coupon-only filter is on. Each click on the discount tab flips it.
     */
    private boolean couponOnly = false;

    Handler handler;
    public TaobaoShopFragment() {
        // goodsList is created once here and handed to the adapter in initViews. onGoodsLoaded
        // therefore changes the adapter's data by mutating this list in place.
        goodsList = new ArrayList<>();
        searchRequest = new TaobaoShopSearchReqBean();
        handler = new TaobaoHandler(this);
    }

    /**
     * Resets every tab to normal weight in the lighter grey, then makes the chosen tab bold and
     * darker. index must be 0 to 4, and tabViews must already exist.
     */
    private void highlightTab(int index) {
        for (TextView v : tabViews) {
            v.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            v.setTextColor(Color.argb(0xFF, 0x55, 0x55, 0x55));
        }
        tabViews[index].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabViews[index].setTextColor(Color.argb(0xFF, 0x33, 0x33, 0x33));
    }

    /**
     * Builds the request from the current keyword and pageNo, sent as strings with a fixed page
     * size of 10. The sort and coupon fields keep whatever the tabs last set.
     */
    final void loadData() {
        searchRequest.setSearch(keyword);
        searchRequest.setPage_no(pageNo + "");
        searchRequest.setPage_size("10");
        getPresenter().search(searchRequest);
    }

    private void initViews() {
        // This array must be built before any tab click or highlightTab call, since both index
        // into it.
        tabViews = new TextView[]{ tvComprehensive, tvSale, tvRebate, tvPrice, tvDiscount };
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null){
            // A keyword already set through onKeywordChanged takes precedence over the intent's
            // "content" extra.
            if (bundle.containsKey("content")&&keyword==null){
                keyword=bundle.getString("content");
            }
            if (bundle.containsKey("stMoney")){
                startMoney=bundle.getString("stMoney");
            }
            if (bundle.containsKey("enMoney")){
                endMoney=bundle.getString("enMoney");
            }
            if (bundle.containsKey("shareOne")){
                shareOne=bundle.getString("shareOne");
            }
            if (bundle.containsKey("shareTwo")){
                shareTwo=bundle.getString("shareTwo");
            }
            if (bundle.containsKey("tmall")){
                tmall=bundle.getInt("tmall");
            }
            if (bundle.containsKey("type")){
                goodsType=bundle.getInt("type");
            }
        }
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsListAdapter(goodsList, GoodsListAdapter.LayoutType.LINEAR);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setPrimaryColors(0xFFFFFFFF);
        // Starts the first search as soon as the view is created. setupRefresh registers the
        // refresh listener right after this method returns.
        refreshLayout.autoRefresh();
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new TaobaoRefreshListener(this));
    }

    @Override protected void lazyLoad() {
        // Refreshes only when nothing is loaded yet and the views exist. refreshLayout is null
        // before onCreateView and after onDestroyView.
        if (goodsList.size() == 0 && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void enableTabs() {
        // Both tab toggles do nothing before initViews has built tabViews.
        if (tabViews != null) {
            for (int i = 0; i < tabViews.length; ++i) {
                tabViews[i].setClickable(true);
            }
        }
    }

    public void disableTabs() {
        if (tabViews != null) {
            for (int i = 0; i < tabViews.length; ++i) {
                tabViews[i].setClickable(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shop_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        initViews();
        setupRefresh();
        return v;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field. This is why later callbacks check refreshLayout,
        // recyclerView and tvNoShop for null.
        unbinder.unbind();
    }

    @Override protected void onVisible() {
        super.onVisible();
        // Searches again on becoming visible only when a keyword exists and differs from the one
        // behind the current results. This happens, for example, when onKeywordChanged ran while
        // the fragment was hidden.
        if (keyword != null && refreshLayout != null) {
            if (!keyword.equals(lastSearchKey)) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * Every branch highlights its tab, updates searchRequest and restarts the refresh, so the list
     * reloads with the new order or filter.
     */
    @OnClick({R.id.tv_comprehensive, R.id.tv_sale, R.id.tv_rebate, R.id.tv_price, R.id.tv_discount})
    public void onViewClicked(View view) {
        Drawable drawable;
        switch (view.getId()) {
            case R.id.tv_comprehensive:
                highlightTab(0);
                // The comprehensive tab resets the sort to descending sales but leaves the other
                // tabs' arrows and toggle flags unchanged.
                searchRequest.setSort("total_sales_des");
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_sale:
                highlightTab(1);
                if (saleAsc) {
                    saleAsc = false;
                    searchRequest.setSort("total_sales_asc");
                    setSortIcon(tvSale, 1);
                } else {
                    saleAsc = true;
                    searchRequest.setSort("total_sales_des");
                    setSortIcon(tvSale, 0);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_rebate:
                highlightTab(2);
                if (rebateAsc) {
                    rebateAsc = false;
                    searchRequest.setSort("tk_rate_asc");
                    setSortIcon(tvRebate, 1);
                } else {
                    rebateAsc = true;
                    searchRequest.setSort("tk_rate_des");
                    setSortIcon(tvRebate, 0);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_price:
                highlightTab(3);
                if (priceAsc) {
                    priceAsc = false;
                    searchRequest.setSort("price_asc");
                    setSortIcon(tvPrice, 1);
                } else {
                    priceAsc = true;
                    searchRequest.setSort("price_des");
                    setSortIcon(tvPrice, 0);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_discount:
                // The discount tab changes only the coupon filter, not the sort, and swaps its
                // left icon between the enabled and disabled images.
                highlightTab(4);
                if (couponOnly) {
                    couponOnly = false;
                    searchRequest.setHas_coupon(false);
                    drawable = getResources().getDrawable(R.drawable.ic_coupon_disabled);
                    // setCompoundDrawables draws a drawable only when its bounds are set, so the
                    // bounds are sized to the drawable's minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDiscount.setCompoundDrawables(drawable, null, null, null);
                } else {
                    couponOnly = true;
                    searchRequest.setHas_coupon(true);
                    drawable = getResources().getDrawable(R.drawable.ic_coupon_enabled);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDiscount.setCompoundDrawables(drawable, null, null, null);
                }
                refreshLayout.autoRefresh();
                break;
        }
    }

    public void onRequestFailed(String err) {
        showToast(err);
        if (refreshLayout != null) {
            // pageNo decides which pending state to close: the pull refresh for page 1, otherwise
            // the load-more. Both are marked as failed.
            if (pageNo == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override public TaobaoShopPresenter createPresenter() {
        return new TaobaoShopPresenter(this);
    }

    private void setSortIcon(DrawableCenterTextView tv, int sort) {
        // First puts the neutral icon on all three sortable tabs, then gives tv a down arrow for
        // sort 0 or an up arrow for sort 1. Any other value leaves all three neutral.
        Drawable drawable = getResources().getDrawable(R.drawable.filter_sort_none);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPrice.setCompoundDrawables(null, null, drawable, null);
        tvRebate.setCompoundDrawables(null, null, drawable, null);
        tvSale.setCompoundDrawables(null, null, drawable, null);

        if (sort == 0) {
            drawable = getResources().getDrawable(R.drawable.filter_sort_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        } else if (sort == 1) {
            drawable = getResources().getDrawable(R.drawable.filter_sort_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void reportSearchEvent(int cnt) {
        // Reports only the first page's count, and only while the fragment is visible.
        if (pageNo == 1 && isFragmentVisible()) {
            EventReportor.SearchEvents.showSearchResult(cnt);
        }
    }

    public void onGoodsLoaded(String keyword, List<MultiPlatformGoods> goods, int totalPage) {
        // Results are taken only when totalPage is not negative and goods is non-null. Otherwise
        // goodsList keeps its old items while the empty text is shown.
        if (totalPage >= 0 && goods != null) {
            // The keyword argument shadows the field, so the recorded key is the keyword this
            // result belongs to.
            lastSearchKey = keyword;
            reportSearchEvent(goods.size());
            // Page 1 replaces the list, and any other page appends to it.
            if (pageNo == 1) {
                goodsList.clear();
            }
            goodsList.addAll(goods);
            adapter.notifyDataSetChanged();
            if (recyclerView != null && tvNoShop != null) {
                if (goodsList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    tvNoShop.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    tvNoShop.setVisibility(View.VISIBLE);
                }
            }
        }else {
            if (recyclerView!=null&&tvNoShop!=null){
                recyclerView.setVisibility(View.GONE);
                tvNoShop.setVisibility(View.VISIBLE);
            }
        }
        // The refresh or load-more state is closed whether or not results were taken. Load-more
        // counts as successful only when goods is non-empty, so an empty later page finishes it as
        // failed.
        if (refreshLayout != null) {
            if (pageNo == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore(goods != null && goods.size() > 0);
            }
            // Message 1 goes to the handler 500 ms later, but only while the views are still
            // bound.
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * A hidden fragment only stores the keyword. onVisible later sees that it differs from
     * lastSearchKey and starts the refresh.
     */
    @Override public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        if (isFragmentVisible()) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }
}
