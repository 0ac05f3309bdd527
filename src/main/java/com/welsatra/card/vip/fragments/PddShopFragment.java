/*
 * Shows a searchable, sortable product list in a pull-to-refresh RecyclerView and sends page
 * requests through PddShopPresenter. It uses the frag_jd_shop layout and the jd_goods_item2 item
 * layout. Tab clicks and keyword changes edit the shared searchRequest and call autoRefresh.
 * Results are applied in onSearchResult, where pageIndex 1 replaces goods and any other page
 * appends; search only shows a message and closes the refresh state. Views must be bound before
 * initViews, and initViews must run before setupListeners because it creates the adapter.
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
import com.welsatra.card.vip.adapter.PddRecyclerAdapter;
import com.welsatra.card.vip.base.BaseLazyFragment;
import com.welsatra.card.vip.bean.PDDBean;
import com.welsatra.card.vip.bean.SearchHistoryBean;
import com.welsatra.card.vip.net.bean.PddShopSearchReqBean;
import com.welsatra.card.vip.presenter.PddShopPresenter;
import com.welsatra.card.vip.utils.DrawableCenterTextView;
import com.welsatra.card.vip.view.GoodsView;
import com.google.gson.Gson;
import com.ralradex.analytics.event.EventReportor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PddShopFragment extends BaseLazyFragment<PddShopPresenter> implements GoodsView
{

    /**
     * Filled by ButterKnife in onCreateView and released in onDestroyView, which is why callbacks
     * check these fields for null.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_shop)
    TextView tvNoShop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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

    PddRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    String keyword;

    List<SearchHistoryBean> history = new ArrayList<>();
    int selectedHistoryIndex = -1;

    /**
     * Sort code sent by the comprehensive tab; no method in this class changes it from 0.
     */
    private int sortType = 0;
    /**
     * Page number starting at 1. A value of 1 makes a response replace goods and close the
     * pull-down refresh; other values append and close load-more. This class only reads it.
     */
    int pageIndex = 1;
    int sortTypeState = 0;
    /**
     * Each flag is true when the next click on its tab sends the first code of that tab's pair;
     * the tabs keep independent state.
     */
    Boolean priceAsc = true; // 价格
    Boolean rebateAsc = true; // 佣金比例
    Boolean saleAsc = true; // 销量

    private boolean withCoupon = false; // 无优惠券（false无，true有）
    private TextView[] tabViews;
    /**
     * Keyword of the last response with code 0, compared in onVisible.
     */
    private String lastKeyword;

    /**
     * Every tab is reset to normal weight and the lighter grey, then the chosen one is bolded in
     * the darker grey. The index follows the tabViews order built in initViews.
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

    Gson gson = new Gson();
    /**
     * Reused across pages, so the sort type and coupon filter persist between refreshes.
     */
    PddShopSearchReqBean searchRequest = new PddShopSearchReqBean();
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    List<PDDBean.PddChildBean> goods = new ArrayList<>();

    Handler handler = new PddShopHandler(this);


    /**
     * Copies the keyword and current page into the request with a fixed page size of 10, then
     * passes it to the presenter.
     */
    final void loadData()
    {
        searchRequest.setKeyword(keyword);
        searchRequest.setPage(pageIndex);
        searchRequest.setPage_size(10);
        getPresenter().searchGoods(searchRequest);
    }

    private void initViews()
    {
        // The order of this array gives selectTab its indices.
        tabViews = new TextView[] {tvComprehensive, tvSale, tvRebate, tvPrice, tvDiscount};
        // The extra "content" fills keyword only when none was delivered earlier through
        // onKeywordChanged.
        Bundle args = getActivity().getIntent().getExtras();
        if (args != null) {
            if (args.containsKey("content") && keyword == null)
                keyword = args.getString("content");
        }
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PddRecyclerAdapter(getActivity(), R.layout.jd_goods_item2, goods);
        recyclerView.setAdapter(adapter);
        refreshLayout.setPrimaryColors(0xffffffff);
        // Starts the first load once the list is wired up.
        refreshLayout.autoRefresh();
    }

    private void setupListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new PddRefreshListener(this));
        adapter.setOnItemClickListener(new PddItemClickListener(this));
    }


    @Override
    protected void lazyLoad()
    {
        // Refreshes only while nothing is loaded and the view exists, so results already held are
        // kept.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_jd_shop, container, false);
        // Binding comes first because initViews uses the bound views and creates the adapter that
        // setupListeners needs.
        unbinder = ButterKnife.bind(this, root);
        initViews();
        setupListeners();
        // With auto load-more off, further pages come only from an explicit pull-up.
        refreshLayout.setEnableAutoLoadMore(false);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind would throw IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_comprehensive, R.id.tv_sale, R.id.tv_rebate, R.id.tv_price, R.id.tv_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comprehensive:
                selectTab(0);
                // Sends sortType, which is 0, and leaves the other toggles and arrows as they
                // were.
                searchRequest.setSort_type(sortType);
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_sale:
                selectTab(1);
                // Example cycle: with saleAsc true, the first click sends sort type 5 with the
                // ascending arrow and sets saleAsc to false. The next click sends 6 with the
                // descending arrow and sets it back to true.
                if (saleAsc) {
                    saleAsc = false;
                    searchRequest.setSort_type(5);
                    setSortIcon(tvSale, 1);
                } else {
                    saleAsc = true;
                    searchRequest.setSort_type(6);
                    setSortIcon(tvSale, 0);
                }
                refreshLayout.autoRefresh();
                break;

            case R.id.tv_rebate:
                selectTab(2);
                // Same cycle, sending 13 and then 14.
                if (rebateAsc) {
                    rebateAsc = false;
                    searchRequest.setSort_type(13);
                    setSortIcon(tvRebate, 1);
                } else {
                    rebateAsc = true;
                    searchRequest.setSort_type(14);
                    setSortIcon(tvRebate, 0);
                }
                refreshLayout.autoRefresh();
                break;

            case R.id.tv_price:
                selectTab(3);
                // Same cycle, sending 9 and then 10.
                if (priceAsc) {
                    priceAsc = false;
                    searchRequest.setSort_type(9);
                    setSortIcon(tvPrice, 1);
                } else {
                    priceAsc = true;
                    searchRequest.setSort_type(10);
                    setSortIcon(tvPrice, 0);
                }
                refreshLayout.autoRefresh();
                break;

            case R.id.tv_discount:
                selectTab(4);
                // Flips the coupon filter. It stays on the request and combines with whichever
                // sort type is active.
                if (withCoupon) {
                    withCoupon = false;
                    searchRequest.setWith_coupon(withCoupon);
                    Drawable down = getResources().getDrawable(R.mipmap.icon_unchecked);
                    // setCompoundDrawables uses the existing bounds, so they are set to the
                    // minimum size first; otherwise the icon would have zero size.
                    down.setBounds(0, 0, down.getMinimumWidth(),
                            down.getMinimumHeight());
                    tvDiscount.setCompoundDrawables(down,
                            null, null, null);
                } else {
                    withCoupon = true;
                    searchRequest.setWith_coupon(withCoupon);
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
     * Toasts the text and ends the page 1 refresh or the load-more as failed, leaving goods
     * untouched. No result count is reported here.
     */
    public void search(String text)
    {
        showToast(text);
        if (refreshLayout != null) {
            if (pageIndex == 1)
                refreshLayout.finishRefresh(false);
            else
                refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public PddShopPresenter createPresenter()
    {
        return new PddShopPresenter(this);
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
        // value leaves the unselected arrow.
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

    private void reportCount(int count) {
        // A count is reported only for a visible first page, so later pages and background loads
        // send nothing.
        if (pageIndex == 1 && isFragmentVisible()) {
            EventReportor.SearchEvents.showSearchResult(count);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // lastKeyword starts as null, so the first visit with a keyword reloads; after that, only
        // a keyword changed while hidden triggers a reload.
        if (keyword != null && refreshLayout != null && !keyword.equals(lastKeyword)) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Code 0 is the only success value here. Example: a page 2 response with 4 items is appended
     * after 10 existing ones, giving 14, reports no count because pageIndex is not 1, and ends
     * load-more successfully.
     */
    public void onSearchResult(String keyword, PDDBean bean, int code)
    {
        List<PDDBean.PddChildBean> list = null;
        if (code == 0) {
            lastKeyword = keyword;
            list = bean.getList();
            if (pageIndex == 1)
                goods.clear();
            for (int i = 0; i < list.size(); i++) {
                goods.add(list.get(i));
            }
            reportCount(list.size());
            adapter.notifyDataSetChanged();
            if (goods.size() == 0 && recyclerView != null && tvNoShop != null) {
                recyclerView.setVisibility(View.GONE);
                tvNoShop.setVisibility(View.VISIBLE);
            } else if (recyclerView != null && tvNoShop != null) {
                recyclerView.setVisibility(View.VISIBLE);
                tvNoShop.setVisibility(View.GONE);
            }
        }
        // Runs for any code while the view exists. Load-more counts as successful only if items
        // arrived, so it is false when the code was not 0 and list stayed null.
        if (refreshLayout != null) {
            if (pageIndex == 1)
                refreshLayout.finishRefresh();
            else
                refreshLayout.finishLoadMore(list != null && list.size() > 0);
            // Sends message 1 to the handler half a second later, after every result.
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // Old items stay on screen until the first-page response clears goods. While the fragment
        // is hidden, onVisible picks up the change because keyword differs from lastKeyword.
        this.keyword = keyword;
        if (isFragmentVisible()) {
            if (refreshLayout != null) refreshLayout.autoRefresh();
        }
    }

}
