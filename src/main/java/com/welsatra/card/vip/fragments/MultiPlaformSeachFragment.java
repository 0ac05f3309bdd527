/*
 * A search-results screen that lists goods from one of three platforms, chosen through
 * setPlatform, and lets the user sort and filter them. When the view is created it reads the
 * keyword and filter extras from the host activity's intent, builds a vertical goods list, gives
 * the refresh layout a listener that holds this fragment, and starts a refresh. The sort tabs in
 * onViewClicked set one sort parameter per platform and refresh again. requestGoods sends only the
 * current platform's parameter to SearchPresenter, whose replies arrive in onGoodsLoaded or
 * onLoadError. New keywords come in through onLoad, and a hidden tab waits for onVisible or
 * lazyLoad to fetch them.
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
import com.welsatra.card.vip.callback.LoadCallback;
import com.welsatra.card.vip.net.bean.TaobaoShopSearchReqBean;
import com.welsatra.card.vip.presenter.SearchPresenter;
import com.welsatra.card.vip.utils.DrawableCenterTextView;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.analytics.event.NewEventReportor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MultiPlaformSeachFragment extends BaseLazyFragment<SearchPresenter> implements LoadCallback {
    /**
     * Stays -1 unless the intent carries a "tmall" extra.
     */
    int tmallFlag = -1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_shop)
    TextView tvNoShop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comprehensive)
    DrawableCenterTextView tvComprehensive;
    @BindView(R.id.tv_sale)
    DrawableCenterTextView tvSale;
    @BindView(R.id.tv_rebate)
    DrawableCenterTextView tvRebate;
    @BindView(R.id.tv_price)
    DrawableCenterTextView tvPrice;
    @BindView(R.id.tv_discount)
    DrawableCenterTextView tvDiscount;

    Unbinder unbinder;

    /**
     * Order matters: index 0 to 4 is what highlightTab receives from each tab in onViewClicked. It
     * stays null until initViews runs, which is why enableTabClicks and disableTabClicks check it.
     */
    private TextView[] tabViews;

    private LinearLayoutManager layoutManager;

    /**
     * onLoad may set this before the view exists. initViews takes the intent's "content" extra
     * only while this is still null, so a keyword pushed earlier is kept.
     */
    String keyword;
    List<SearchHistoryBean> searchHistory = new ArrayList<>();
    /**
     * Set only by a successful load in onGoodsLoaded. onVisible compares it with keyword to decide
     * whether the shown results are stale.
     */
    private String loadedKeyword;
    RecyclerView.Adapter adapter;

    int pageNo = 1;
    int pageOffset = 0;
    /**
     * Used only by the comprehensive tab. sortKey itself starts empty, so a Taobao load made
     * before any tab click sends an empty key.
     */
    private String defaultSortKey = "total_sales_des";
    String startMoney, endMoney, shareOne, shareTwo;
    int type;
    boolean includeCoupon, includePostage;

    /**
     * Each flag holds the direction the next click will apply. Trace: priceAsc starts true, so the
     * first price click sends "price_asc" with an up arrow and flips the flag to false; the second
     * click sends "price_des" with a down arrow.
     */
    Boolean priceAsc = true, rebateAsc = true, saleAsc = true;

    private boolean discountOn = false;

    List<MultiPlatformGoods> goodsList = new ArrayList<>();
    TaobaoShopSearchReqBean searchRequest = new TaobaoShopSearchReqBean();
    /**
     * Every sort click sets all four values together. requestGoods reads only the one that belongs
     * to the current platform: sortKey for 1, sortBy and sortField for 2, sortType for 3.
     */
    String sortKey = "";
    String sortBy = "";
    String sortField = "";
    int sortType = 0;
    private boolean discountOnly = false;

    Handler handler = new SearchRefreshHandler(this);

    // 1 = Taobao, 2 = JD, 3 = Pinduoduo
    private int platform = 1;

    /**
     * Returns this so the call can be chained onto construction. It must run before the first
     * request because requestGoods switches on platform, and any value other than 1 to 3 sends no
     * request.
     */
    public MultiPlaformSeachFragment setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    /**
     * Resets all five tabs to normal weight and grey, then bolds and darkens the chosen one. The
     * index must be within 0 to 4.
     */
    private void highlightTab(int index) {
        for (TextView textView : tabViews) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(Color.argb(0xff, 0x55, 0x55, 0x55));
        }
        tabViews[index].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabViews[index].setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
    }

    /**
     * Runs from onCreateView after binding, so every bound view is non-null here. The autoRefresh
     * at the end starts the first load once the adapter is attached.
     */
    private void initViews() {
        tabViews = new TextView[]{tvComprehensive, tvSale, tvRebate, tvPrice, tvDiscount};
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("content") && keyword == null) {
                keyword = bundle.getString("content");
            }
            if (bundle.containsKey("stMoney")) {
                startMoney = bundle.getString("stMoney");
            }
            if (bundle.containsKey("enMoney")) {
                endMoney = bundle.getString("enMoney");
            }
            if (bundle.containsKey("shareOne")) {
                shareOne = bundle.getString("shareOne");
            }
            if (bundle.containsKey("shareTwo")) {
                shareTwo = bundle.getString("shareTwo");
            }
            if (bundle.containsKey("tmall")) {
                tmallFlag = bundle.getInt("tmall");
            }
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }
        }

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsListAdapter(goodsList, GoodsListAdapter.LayoutType.LINEAR);
        ((GoodsListAdapter) adapter).addOnItemClickListener(goods -> {
            NewEventReportor.SearchReporter.searchResultClick(keyword, goodsList.indexOf(goods), goods.getLogPlatform(), goods.getGoodsName(), goods.getGoodsId(), includeCoupon, includePostage);
        });
        recyclerView.setAdapter(adapter);
        // With auto load-more off, the next page is fetched only by an explicit pull-up, not by
        // scrolling to the end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setPrimaryColors(Color.WHITE);
        refreshLayout.autoRefresh();
    }


    private void bindRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new SearchRefreshListener(this));
    }

    @Override
    protected void lazyLoad() {
        // Refreshes only while nothing has been loaded, so coming back to a tab that already has
        // results does not reload it.
        if (goodsList.size() == 0 && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void enableTabClicks() {
        if (tabViews != null) {
            for (int i = 0; i < tabViews.length; ++i) {
                tabViews[i].setClickable(true);
            }
        }
    }

    public void disableTabClicks() {
        if (tabViews != null) {
            for (int i = 0; i < tabViews.length; ++i) {
                tabViews[i].setClickable(false);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        // Binding has to happen before initViews, because initViews uses the bound views directly.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        bindRefreshListener();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. Callbacks that can arrive later check refreshLayout and
        // the other views for null for that reason.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_comprehensive, R.id.tv_sale, R.id.tv_rebate, R.id.tv_price, R.id.tv_discount})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_comprehensive:
                highlightTab(0);
                // Every platform's sort goes back to its default: JD and Pinduoduo send none.
                sortKey = defaultSortKey;
                sortBy = "";
                sortField = "";
                sortType = 0;
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_sale:
                highlightTab(1);
                // Clicking the same tab twice in a row alternates ascending and descending, and
                // the arrow follows the direction just applied.
                if (saleAsc) {
                    saleAsc = false;
                    sortKey = "total_sales_asc";
                    sortBy = "asc";
                    sortField = "inOrderCount30Days";
                    sortType = 5;
                    setSortArrow(tvSale, 1);
                } else {
                    saleAsc = true;
                    sortKey = "total_sales_des";
                    sortBy = "desc";
                    sortField = "inOrderCount30Days";
                    sortType = 6;
                    setSortArrow(tvSale, 0);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_rebate:
                highlightTab(2);
                if (rebateAsc) {
                    rebateAsc = false;
                    sortKey = "tk_rate_asc";
                    sortBy = "asc";
                    sortField = "commission";
                    sortType = 13;
                    setSortArrow(tvRebate, 1);

                } else {
                    rebateAsc = true;
                    sortKey = "tk_rate_des";
                    sortBy = "desc";
                    sortField = "commission";
                    sortType = 14;
                    setSortArrow(tvRebate, 0);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_price:
                highlightTab(3);
                if (priceAsc) {
                    priceAsc = false;
                    sortKey = "price_asc";
                    sortBy = "asc";
                    sortField = "price";
                    sortType = 9;
                    setSortArrow(tvPrice, 1);
                } else {
                    priceAsc = true;
                    sortKey = "price_des";
                    sortBy = "desc";
                    sortField = "price";
                    sortType = 10;
                    setSortArrow(tvPrice, 0);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_discount:
                highlightTab(4);
                // This toggle changes only the discount filter and its left icon. The current sort
                // is kept.
                if (discountOn) {
                    discountOn = false;
                    discountOnly = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.discount_bg_off);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDiscount.setCompoundDrawables(drawable, null, null, null);
                } else {
                    discountOn = true;
                    discountOnly = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.discount_bg_on);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDiscount.setCompoundDrawables(drawable, null, null, null);
                }
                refreshLayout.autoRefresh();
                break;
        }
    }


    /**
     * Reports the size of a page only when it is the first page and the fragment is visible, so
     * appended pages and hidden tabs are not counted.
     */
    private void reportGoodsExposure(int count) {
        if (pageNo == 1 && isFragmentVisible()) {
            EventReportor.SearchEvents.showSearchResult(count);
        }
    }

    /**
     * Both refresh and load-more are ended as failed, since this method does not know which one
     * was running. The null check covers a reply that arrives after the view is destroyed.
     */
    public void onLoadError(String msg) {
        showToast(msg);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads when the keyword differs from the last successfully loaded one. This includes
        // the case where nothing has loaded yet and loadedKeyword is still null.
        if (keyword != null && refreshLayout != null) {
            if (!keyword.equals(loadedKeyword)) {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Stores the coupon and postage flags so later result-click reports use them. On a refresh it
     * also logs the searched keyword with a platform label.
     */
    void requestGoods(boolean refresh, boolean includeCoupon, boolean includePostage) {

        this.includeCoupon = includeCoupon;
        this.includePostage = includePostage;
        switch (platform) {
            case 1:
                getPresenter().searchTaobao(keyword, refresh, discountOnly, sortKey);
                if (refresh) {
                    NewEventReportor.SearchReporter.searchKeyword(keyword, "淘宝");
                }
                break;
            case 2:
                getPresenter().searchJd(keyword, refresh, discountOnly, sortBy, sortField);
                if (refresh) {
                    NewEventReportor.SearchReporter.searchKeyword(keyword, "京东");
                }
                break;
            case 3:
                getPresenter().searchPdd(keyword, refresh, discountOnly, sortType);
                if (refresh) {
                    NewEventReportor.SearchReporter.searchKeyword(keyword, "拼多多");
                }
                break;
        }
    }


    /**
     * First puts the neutral icon on the price, rebate and sale tabs, then gives the checked tab
     * an arrow: 0 gives the down arrow for descending, 1 gives the up arrow for ascending, and any
     * other value leaves the neutral icon.
     */
    private void setSortArrow(DrawableCenterTextView checkedTextView, int i) {
        Drawable drawable = getResources().getDrawable(R.drawable.comprehensive_black_bg);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPrice.setCompoundDrawables(null, null, drawable, null);
        tvRebate.setCompoundDrawables(null, null, drawable, null);
        tvSale.setCompoundDrawables(null, null, drawable, null);
        if (i == 0) {
            Drawable arrowDown = getResources().getDrawable(R.drawable.arrow_down);
            arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
            checkedTextView.setCompoundDrawables(null, null, arrowDown, null);
        } else if (i == 1) {
            Drawable arrowUp = getResources().getDrawable(R.drawable.arrow_up);
            arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
            checkedTextView.setCompoundDrawables(null, null, arrowUp, null);
        }
    }


    // all_cnt is 0 when the request succeeded
    public void onGoodsLoaded(String keyword, List<MultiPlatformGoods> goodsList, int all_cnt) {
        // A null list is handled like a failed request: the current list is left unchanged, and
        // the empty-state text is shown only when that list holds nothing.
        if (all_cnt != 0 || goodsList == null) {
            // The empty text replaces the list only when nothing is shown yet, so results already
            // on screen stay visible after a failed page.
            if (this.recyclerView != null && this.tvNoShop != null && this.goodsList.isEmpty()) {
                this.recyclerView.setVisibility(View.GONE);
                this.tvNoShop.setVisibility(View.VISIBLE);
            }
        } else {
            loadedKeyword = keyword;
            reportGoodsExposure(goodsList.size());
            // On page 1 the new goods replace the old ones. On any other page they are appended.
            if (pageNo == 1) {
                this.goodsList.clear();
            }
            this.goodsList.addAll(goodsList);
            adapter.notifyDataSetChanged();
            if (this.recyclerView != null && this.tvNoShop != null) {
                if (this.goodsList.size() > 0) {
                    this.recyclerView.setVisibility(View.VISIBLE);
                    this.tvNoShop.setVisibility(View.GONE);
                } else {
                    this.recyclerView.setVisibility(View.GONE);
                    this.tvNoShop.setVisibility(View.VISIBLE);
                }
            }
        }
        if (refreshLayout != null) {
            if (pageNo == 1) {
                refreshLayout.finishRefresh();
            } else {
                // Passing false when the page is null or empty marks the load-more as failed.
                refreshLayout.finishLoadMore(goodsList != null && goodsList.size() > 0);
            }
            // Posts message 1 to the handler, which holds this fragment, half a second after each
            // reply. It is skipped once the view is gone.
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }


    @Override
    public void onLoad(String keyword, boolean includeCoupon, boolean includePostage) {
        // Stored even when the tab is hidden, so the deferred load uses the newest keyword and
        // flags.
        this.keyword = keyword;
        this.includeCoupon = includeCoupon;
        this.includePostage = includePostage;
        // A hidden tab only stores the new keyword. It loads later through onVisible
        // or lazyLoad.
        if (isFragmentVisible()) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

}
