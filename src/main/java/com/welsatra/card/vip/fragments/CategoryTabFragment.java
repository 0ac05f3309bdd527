/*
 * Shows the goods list for one category tab, built on the list handling of GoodsListFragment.
 * setTabBean and setOrderFlag supply the state before the view is built. When the tab has
 * sub-categories, setupRecyclerView puts a five-column grid of them at index 0 of the mReRv
 * container. When the order flag is "Y", onViewInflated also puts a sort header there and wires
 * its four tabs. highlightTab and updateTabIcons then restyle those tabs.
 */
package com.welsatra.card.vip.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.MoreNavAdapter;
import com.welsatra.card.vip.net.bean.HomeTabBean;
import com.welsatra.card.vip.presenter.GoodsListPresenter;
import com.welsatra.card.vip.utils.DrawableCenterTextView;
import com.welsatra.card.vip.widget.decoration.GridSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类 Tab 下的商品列表Fragment
 *
 * @param <T> 列表 Presenter 类型
 */
public class CategoryTabFragment<T extends GoodsListPresenter<? extends GoodsListFragment>> extends GoodsListFragment<T> {

    HomeTabBean tabBean;

    LinearLayout headerLayout;

    DrawableCenterTextView firstTab;
    /**
     * 第一个排序bool值
     */
    boolean isSortDefault = true;
    DrawableCenterTextView secondTab;
    boolean isSortSales = true;
    DrawableCenterTextView thirdTab;
    boolean isSortPrice = true;
    DrawableCenterTextView fourthTab;
    boolean isSortCommission = false;
    private String orderFlag;
    /**
     * Sub-categories shown in the grid. After setupRecyclerView this may be a trimmed copy with an
     * extra "更多" entry rather than the bean's own list.
     */
    List<HomeTabBean> subTabs;

    /**
     * Static, so one callback is shared by every instance, and each addAnimationListener call
     * replaces the previous one.
     */
    static HomeFragment.Callback animationListener;

    public static void addAnimationListener(HomeFragment.Callback callback) {
        animationListener = callback;
    }

    /**
     * Returns the list to its first page. The scroll starts first, then clearList empties the
     * current items and reload(true) asks for fresh data.
     */
    final void resetScrollPosition() {
        this.mRecyclerView.smoothScrollToPosition(0);
        this.clearList();
        this.reload(true);
    }

    /**
     * Gives each of the four sort tabs its own listener holding this fragment. findTabViews must
     * already have run, or these calls land on null fields.
     */
    private void bindTabClicks() {
        this.firstTab.setOnClickListener(new CategorySalesSortClickListener(this));
        this.secondTab.setOnClickListener(new CategoryTkRateClickListener(this));
        this.thirdTab.setOnClickListener(new CategoryPriceSortClickListener(this));
        this.fourthTab.setOnClickListener(new CategoryFilterToggleClickListener(this));
    }


    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        if (this.tabBean == null) {
            return;
        }
        this.subTabs = this.tabBean.getSubList();
        // The grid is built only when there is at least one sub-category and the fragment still
        // has a context.
        if (this.subTabs != null && this.subTabs.size() > 0 && this.getContext() != null) {
            final RecyclerView recyclerView = new RecyclerView(this.getContext());
            recyclerView.setHasFixedSize(true);
            final ViewGroup.LayoutParams constraintLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(constraintLayout);
            recyclerView.setBackgroundResource(R.color.white);
            // 子分类超过 9 个时只保留前 9 个，并追加"更多"入口
            if (this.subTabs.size() >= 9) {
                // With 12 sub-categories this keeps the first 9 and appends a "更多" entry, giving
                // 10 items: two full rows of the five-column grid. Exactly 9 also gets the entry.
                // Additions go to the copy, so the bean's list is not modified.
                this.subTabs = new ArrayList<>(this.subTabs.subList(0, 9));
                final HomeTabBean homeTabBean = new HomeTabBean();
                homeTabBean.setIconRes(R.mipmap.more_last);
                homeTabBean.setName("更多");
                this.subTabs.add(homeTabBean);
            }
            final MoreNavAdapter moreNavAdapter = new MoreNavAdapter(this.getContext(), this.subTabs);
            moreNavAdapter.setOnItemClickListener(new CategoryTabClickListener(this));
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 5);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(true);
            final int gridSpacing = getResources().getDimensionPixelSize(R.dimen.qb_px_8);
            final int rowSpacing = getResources().getDimensionPixelSize(R.dimen.qb_px_18);
            final int uselessSpace = getResources().getDimensionPixelSize(R.dimen.qb_px_25);
            final GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration(
                    0,
                    rowSpacing,
                    gridSpacing,
                    gridSpacing,
                    0,
                    uselessSpace
            );
            recyclerView.addItemDecoration(gridSpaceDecoration);
            recyclerView.setAdapter(moreNavAdapter);

            final LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // 将子分类导航加入 rootView 中列表容器的顶部
            final ViewGroup viewGroup = this.rootView.findViewById(R.id.mReRv);
            // Index 0 places the grid before any children already in mReRv. rootView must be set
            // by now, because findViewById runs on it.
            viewGroup.addView(recyclerView, 0, linearLayoutParams);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CategoryTabFragment.this.mRecyclerView.addOnScrollListener(new CategoryTabScrollListener(this));
    }

    /**
     * 绑定排序控件
     */
    private void findTabViews(final ViewGroup viewGroup) {
        // The lookups search the whole root view, so the header holding these ids must already be
        // attached to it.
        this.firstTab = viewGroup.findViewById(R.id.first_tab);
        this.secondTab = viewGroup.findViewById(R.id.second_tab);
        this.fourthTab = viewGroup.findViewById(R.id.fourth_tab);
        this.thirdTab = viewGroup.findViewById(R.id.third_tab);

        // The array order fixes the indexes used by highlightTab: 0 is first, 1 second, 2 third
        // and 3 fourth, whatever order the lookups ran in.
        this.tabViews = new TextView[]{
                this.firstTab,
                this.secondTab,
                this.thirdTab,
                this.fourthTab
        };
    }

    /**
     * Must be set before onViewInflated runs. Only the exact, case-sensitive value "Y" adds the
     * sort header.
     */
    public void setOrderFlag(final String orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * 高亮显示一级Tab按钮,设置了加粗字体
     *
     * @param index 0-3
     */
    void highlightTab(final int index) {
        // Every tab is first reset to normal weight and grey 85,85,85, so only the chosen one ends
        // up bold. tabViews is set only when the sort header was added.
        for (final TextView textView : CategoryTabFragment.this.tabViews) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(Color.argb(255, 85, 85, 85));
        }
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException after all tabs have
        // already been reset.
        CategoryTabFragment.this.tabViews[index].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        CategoryTabFragment.this.tabViews[index].setTextColor(Color.argb(255, 51, 51, 51));
    }


    /**
     * Sets the tab bean.
     *
     * @param tabBean the new tab bean
     */
    public void setTabBean(final HomeTabBean tabBean) {
        this.tabBean = tabBean;
    }

    @Override
    public void onViewInflated(ViewGroup rootView) {
        super.onViewInflated(rootView);
        this.mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        // orderFlag 为 Y 时在列表顶部加入排序栏
        if ("Y".equals(this.orderFlag)) {
            // rootView is passed only for layout parameters. The header is then added to mReRv at
            // index 0 with match-parent width.
            final View view = this.getLayoutInflater().inflate(R.layout.layout_goods_header, rootView, false);
            final LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            final ViewGroup viewGroup = rootView.findViewById(R.id.mReRv);
            viewGroup.addView(view, 0, headerLayoutParams);
            this.headerLayout = view.findViewById(R.id.header_layout);
            this.showHeader(rootView, this.headerLayout);
        }

    }

    private void showHeader(final ViewGroup rootView, final LinearLayout headLayout) {

        headLayout.setVisibility(View.VISIBLE);
        this.findTabViews(rootView);
        this.bindTabClicks();
    }

    /**
     * Marks one tab with a sort arrow. sortOrder 0 shows order_down, 1 shows order_up, and any
     * other value leaves the tab at the default icon.
     */
    void updateTabIcons(final DrawableCenterTextView textView, final int sortOrder) {
        {
            // The first three tabs share one default drawable sized to its minimum bounds, which
            // clears any arrow left by an earlier call. The fourth tab's icon is not changed by
            // this method.
            final Drawable defaultDrawable = this.getResources().getDrawable(R.drawable.order_default_b);
            defaultDrawable.setBounds(0, 0, defaultDrawable.getMinimumWidth(), defaultDrawable.getMinimumHeight());
            this.thirdTab.setCompoundDrawables(null, null, defaultDrawable, null);
            this.secondTab.setCompoundDrawables(null, null, defaultDrawable, null);
            this.firstTab.setCompoundDrawables(null, null, defaultDrawable, null);
        }
        // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, uses the bounds the drawable already has.
        if (sortOrder == 0) {
            final Drawable drawable = this.getResources().getDrawable(R.drawable.order_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else if (sortOrder == 1) {
            final Drawable drawable = this.getResources().getDrawable(R.drawable.order_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
