/*
 * Shows a searchable, sortable product list in a pull-to-refresh RecyclerView and sends each page
 * request through JdShopPresenter. Tab clicks and keyword changes do not load anything directly:
 * they edit the shared searchRequest and call autoRefresh on refreshLayout. Results are applied in
 * onSearchResult, where pageIndex 1 replaces goods and any other page appends to it. search only
 * shows a message and closes the refresh state. onCreateView must bind the views before initViews
 * runs, and initViews must run before setupListeners because it creates the adapter.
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
import com.welsatra.card.vip.adapter.JDAdapterList;
import com.welsatra.card.vip.base.BaseLazyFragment;
import com.welsatra.card.vip.net.bean.jd.GoodsResp;
import com.welsatra.card.vip.net.bean.jd.JdShopSearchReqBean;
import com.welsatra.card.vip.net.bean.jd.JdShopSearchRespBean;
import com.welsatra.card.vip.presenter.JdShopPresenter;
import com.welsatra.card.vip.utils.DrawableCenterTextView;
import com.welsatra.card.vip.view.GoodsView;
import com.ralradex.analytics.event.EventReportor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 京东搜索列表
 */
public class JdShopFragment extends BaseLazyFragment<JdShopPresenter> implements GoodsView
{

    /**
     * The view fields below are filled by JdShopFragment_ViewBinding and set back to null by its
     * unbind, which is why later callbacks check refreshLayout, recyclerView and tvNoShop for
     * null.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_shop)
    TextView tvNoShop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the handle returned by ButterKnife.bind in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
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

    private LinearLayoutManager linearLayoutManager;
    private String sortKeywordUnused = "0";
    private String sortOrderUnused = "0";
    /**
     * Each flag is true when the next click on its tab will sort ascending. The tabs keep
     * independent flags, so switching away and back continues that tab's own cycle.
     */
    Boolean priceAsc = true;
    Boolean rebateAsc = true;
    Boolean saleAsc = true;
    /**
     * Coupon filter, either 0 or 1, written to the request as the string "0" or "1".
     */
    private int couponFlag = 0;

    /**
     * A single request object is reused for every page, so sort and coupon settings stay on it
     * between refreshes, while loadData overwrites the keyword and paging each time.
     */
    private JdShopSearchReqBean searchRequest = new JdShopSearchReqBean();
    private String keyword;
    /**
     * Handed to the adapter in initViews and only ever edited in place here (clear or add), always
     * followed by notifyDataSetChanged.
     */
    List<GoodsResp> goods = new ArrayList<>();
    /**
     * Page number starting at 1. A value of 1 makes a response replace goods and close the
     * pull-down refresh; any other value appends and closes load-more. This class only reads it.
     */
    int pageIndex = 1;
    boolean firstPage = true;
    /**
     * Keyword of the last response with code 200; onVisible compares it with keyword to decide
     * whether the list is stale.
     */
    private String lastKeyword;
    private String sortName = "inOrderCount30Days";
    private String sortOrder= "desc";

    private TextView[] tabViews;

    /**
     * Every tab is first reset to normal weight and the lighter grey, then the chosen one is
     * bolded in the darker grey. Indices follow the tabViews order from initViews (0 comprehensive
     * through 4 discount), so this cannot run before initViews.
     */
    private void selectTab(int selectIndex)
    {
        for(TextView textView : tabViews) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(Color.argb(0xff, 0x55, 0x55, 0x55));
        }

        tabViews[selectIndex].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabViews[selectIndex].setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
    }

    JDAdapterList adapter;

    /**
     * Receives message 1 half a second after each search result, whenever the view still exists.
     */
    Handler handler = new JdShopHandler(this);

    private void setupListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new JdRefreshListener(this));
        adapter.setOnItemClickListener(new JdItemClickListener(this));
    }


    /**
     * Copies the current keyword and page into the shared request, with a fixed page size of 10,
     * and passes it to the presenter. Sort and coupon fields are left as the tab handlers set
     * them. Example: pageIndex 3 is sent as the string "3".
     */
    final void loadData()
    {
        searchRequest.setKeyword(keyword);
        searchRequest.setPageIndex("" + pageIndex);
        searchRequest.setPageSize("10");
        getPresenter().searchGoods(searchRequest);
    }

    private void initViews()
    {
        // The initial keyword comes from the host activity's intent extra "content", but only when
        // no keyword is set yet, so a keyword delivered earlier through onKeywordChanged takes
        // precedence.
        Bundle args = getActivity().getIntent().getExtras();
        if (args != null) {
            if (args.containsKey("content") && keyword == null) {
                keyword = args.getString("content");
            }
        }
        // The order of this array defines the indices used by selectTab.
        tabViews = new TextView[] {tvComprehensive, tvSale, tvRebate, tvPrice, tvDiscount};
        adapter = new JDAdapterList(getActivity(), R.layout.jd_goods_item2, goods);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setPrimaryColors(0xffffffff);
        // Starts loading the first page as soon as the list is wired up.
        refreshLayout.autoRefresh();
        // With auto load-more off, further pages are requested only when the user pulls up at the
        // bottom.
        refreshLayout.setEnableAutoLoadMore(false);
    }


    @Override
    protected void lazyLoad()
    {
        // Refreshes only when nothing is loaded yet, so a fragment that already holds results
        // keeps them. refreshLayout is null before onCreateView and after unbind.
        if (goods.isEmpty() && refreshLayout != null) refreshLayout.autoRefresh();
    }

    /**
     * This method and disableTabs do nothing until initViews has built tabViews.
     */
    public void enableTabs() {
        if (tabViews != null) {
            for (int i = 0; i < tabViews.length; i++) {
                tabViews[i].setClickable(true);
            }
        }
    }

    public void disableTabs() {
        if (tabViews != null) {
            for (int i = 0; i < tabViews.length; i++) {
                tabViews[i].setClickable(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.frag_jd_shop, container, false);
        // Binding comes first because initViews dereferences the bound views; setupListeners comes
        // last because it needs the adapter that initViews creates.
        unbinder = ButterKnife.bind(this, root);
        initViews();
        setupListeners();
        return root;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Runs the binding's unbind, which nulls the view fields and removes the tab click
        // listeners; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Every branch edits searchRequest, updates the tab visuals and then calls autoRefresh, so a
     * tab change always reloads through the refresh path.
     */
    @OnClick({R.id.tv_comprehensive, R.id.tv_sale, R.id.tv_rebate, R.id.tv_price, R.id.tv_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comprehensive:
                selectTab(0);
                // Clearing both sort fields drops any explicit order. The three toggle flags and
                // arrow icons are left as they were.
                searchRequest.setSortName(null);
                searchRequest.setSort(null);
                refreshLayout.autoRefresh();
                break;

            case R.id.tv_sale:
                selectTab(1);
                // Example cycle: with saleAsc true, the first click sends inOrderCount30Days with
                // "asc", shows the ascending arrow and flips saleAsc to false. The second click
                // sends "desc" and flips it back.
                if (saleAsc) {
                    saleAsc = false;
                    sortOrder= "asc";
                    sortName = "inOrderCount30Days";
                    searchRequest.setSort(sortOrder);
                    searchRequest.setSortName(sortName);
                    setSortIcon(tvSale, 1);
                } else {
                    saleAsc = true;
                    sortOrder= "desc";
                    sortName = "inOrderCount30Days";
                    searchRequest.setSortName(sortName);
                    searchRequest.setSort(sortOrder);
                    setSortIcon(tvSale, 0);
                }
                refreshLayout.autoRefresh();
                break;

            case R.id.tv_rebate:
                selectTab(2);
                // Same two-state cycle as the sales tab, applied to the commission field.
                if (rebateAsc) {
                    rebateAsc = false;
                    sortOrder= "asc";
                    sortName = "commission";
                    searchRequest.setSort(sortOrder);
                    searchRequest.setSortName(sortName);
                    setSortIcon(tvRebate, 1);
                } else {
                    rebateAsc = true;
                    sortOrder= "desc";
                    sortName = "commission";
                    searchRequest.setSortName(sortName);
                    searchRequest.setSort(sortOrder);
                    setSortIcon(tvRebate, 0);
                }
                refreshLayout.autoRefresh();
                break;

            case R.id.tv_price:
                selectTab(3);
                // Same two-state cycle, applied to the price field.
                if (priceAsc) {
                    priceAsc = false;
                    sortName = "price";
                    sortOrder = "asc";
                    searchRequest.setSort(sortOrder);
                    searchRequest.setSortName(sortName);
                    setSortIcon(tvPrice, 1);
                } else {
                    priceAsc = true;
                    sortName = "price";
                    sortOrder = "desc";
                    searchRequest.setSortName(sortName);
                    searchRequest.setSort(sortOrder);
                    setSortIcon(tvPrice, 0);
                }
                refreshLayout.autoRefresh();
                break;

            case R.id.tv_discount:
                selectTab(4);
                // Flips couponFlag between 0 and 1. The value stays on the request and combines
                // with whichever sort is active.
                if (couponFlag == 1) {
                    couponFlag = 0;
                    searchRequest.setIsCoupon(""+couponFlag);
                    Drawable down = getResources().getDrawable(R.mipmap.icon_unchecked);
                    // setCompoundDrawables draws with the drawable's current bounds, so the bounds
                    // are set to its minimum size first; without them the icon would have zero
                    // size.
                    down.setBounds(0, 0, down.getMinimumWidth(),
                            down.getMinimumHeight());
                    tvDiscount.setCompoundDrawables(down,
                            null, null, null);
                } else {
                    couponFlag = 1;
                    searchRequest.setIsCoupon(""+couponFlag);
                    Drawable checked = getResources().getDrawable(R.mipmap.icon_checked);
                    checked.setBounds(0, 0, checked.getMinimumWidth(),
                            checked.getMinimumHeight());
                    tvDiscount.setCompoundDrawables(checked,
                            null, null, null);
                }
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Shows the given text as a toast, reports zero results for a visible first page, and closes
     * the refresh or load-more state without changing goods. finishLoadMore(false) marks the
     * load-more as failed.
     */
    public void search(String text)
    {
        showToast(text);
        reportCount(0);
        if (refreshLayout != null) {
            if (pageIndex == 1)
                refreshLayout.finishRefresh();
            else
                refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public JdShopPresenter createPresenter()
    {
        return new JdShopPresenter(this);
    }

    /**
     * Only code 200 counts as success: it records lastKeyword, replaces goods on page 1 or appends
     * on later pages, and switches between the list and the empty-state text. Example: page 1 with
     * 10 items shows 10; page 2 with 0 items keeps those 10 visible and ends load-more with false.
     */
    public void onSearchResult(String keyword, JdShopSearchRespBean bean, int code)
    {
        List<GoodsResp> list = null;
        if (code == 200) {
            lastKeyword = keyword;
            list = bean.getList();
            reportCount(list.size());
            if (pageIndex == 1)
                goods.clear();
            for (int i = 0; i < list.size(); i++) {
                goods.add(list.get(i));
            }
            adapter.notifyDataSetChanged();
            if (goods.size() == 0 && recyclerView != null && tvNoShop != null) {
                recyclerView.setVisibility(View.GONE);
                tvNoShop.setVisibility(View.VISIBLE);
            } else if (recyclerView != null && tvNoShop != null) {
                recyclerView.setVisibility(View.VISIBLE);
                tvNoShop.setVisibility(View.GONE);
            }
        }
        // Runs for any code while the view exists. Page 1 closes the pull-down refresh; later
        // pages report load-more success only when items arrived, which is false whenever the code
        // was not 200 and list stayed null.
        if (refreshLayout != null) {
            if (pageIndex == 1)
                refreshLayout.finishRefresh();
            else
                refreshLayout.finishLoadMore(list != null && list.size() > 0);
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    private void reportCount(int count) {
        // A count is reported only for the first page and only while the fragment is visible, so
        // later pages and background loads send nothing.
        if (pageIndex == 1 && isFragmentVisible()) {
            EventReportor.SearchEvents.showSearchResult(count);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // lastKeyword starts as null, so the first visit with any keyword reloads. Later visits
        // reload only if the keyword changed while the fragment was hidden.
        if (keyword != null && refreshLayout != null && !keyword.equals(lastKeyword)) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * @param tv
     * @param ascDesc 0为降序，1为升序
     */
    private void setSortIcon(DrawableCenterTextView tv, int ascDesc){
        // One drawable instance resets all three sortable tabs to the unselected arrow before the
        // chosen tab gets its own icon.
        Drawable descDrawable = getResources().getDrawable(R.mipmap.icon_sort_desc_normal);
        descDrawable.setBounds(0, 0, descDrawable.getMinimumWidth(),
                descDrawable.getMinimumHeight());
        tvPrice.setCompoundDrawables(null,null, descDrawable,null);
        tvRebate.setCompoundDrawables(null,null, descDrawable,null);
        tvSale.setCompoundDrawables(null,null, descDrawable,null);
        // 0 installs icon_sort_desc_selected and 1 installs icon_sort_asc_selected; any other
        // value leaves tv with the unselected arrow set above.
        if(ascDesc == 0){
            Drawable sortDrawableUp = getResources().getDrawable(R.mipmap.icon_sort_desc_selected);
            sortDrawableUp.setBounds(0, 0, sortDrawableUp.getMinimumWidth(),
                    sortDrawableUp.getMinimumHeight());
            tv.setCompoundDrawables(null,null,sortDrawableUp,null);
        }else if(ascDesc == 1){
            Drawable sortDrawableDown = getResources().getDrawable(R.mipmap.icon_sort_asc_selected);
            sortDrawableDown.setBounds(0, 0, sortDrawableDown.getMinimumWidth(),
                    sortDrawableDown.getMinimumHeight());
            tv.setCompoundDrawables(null,null,sortDrawableDown,null);
        }

    }


    @Override
    public void onKeywordChanged(String keyword) {
        // The keyword is stored even while hidden. If the fragment is visible with a view, old
        // items are cleared at once and a refresh starts; otherwise onVisible reloads later,
        // because keyword no longer equals lastKeyword.
        this.keyword = keyword;
        if (isFragmentVisible()) {
            if (refreshLayout != null){
                goods.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.autoRefresh();
            }
        }
    }

}
