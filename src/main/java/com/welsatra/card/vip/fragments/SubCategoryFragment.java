/*
 * Goods list for a second-level category, optionally with a four-tab filter header. onViewInflated
 * adds the header above the list only when headerFlag is "Y". It then finds the four tabs, builds
 * tabViews and attaches one sort or filter listener per tab. highlightTab and setTabIcon work on
 * those tab views, so they need the header to have been built.
 */
package com.welsatra.card.vip.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.DrawableCenterTextView;

/**
 * 分类下的二级目录
 *
 */

public class SubCategoryFragment<T extends GoodsListFragment> extends GoodsListFragment {

    /**
     * setHeaderFlag must be called before the view is inflated for the header to appear.
     */
    private String headerFlag;///< 二级标题的标记：Y-标题，N-不要标题。默认不显示

    LinearLayout headerLayout; ///< 二级页面头部布局

    DrawableCenterTextView tabFirst;
    DrawableCenterTextView tabSecond;
    DrawableCenterTextView tabThird;
    DrawableCenterTextView tabFourth;

    Boolean enableRefresh = true;
    Boolean enableLoadMore = true;
    Boolean enableHeader = true;

    boolean pendingScrollTop = false;

    /**
     * Scrolls back to the top, empties the list, then reloads with true.
     */
    final void scrollToTopAndReload() {
        mRecyclerView.smoothScrollToPosition(0);
        clearList();
        reload(true);
    }

    private void bindTabClicks() {
        // Each tab gets its own listener holding this fragment.
        tabFirst.setOnClickListener(new SalesSortClickListener(this));
        tabSecond.setOnClickListener(new TkRateSortClickListener(this));
        tabThird.setOnClickListener(new PriceSortClickListener(this));
        tabFourth.setOnClickListener(new FilterToggleClickListener(this));
    }

    public void setHeaderFlag(String headerFlag) {
        this.headerFlag = headerFlag;
    }

    @Override
    public void onPostCreate() {
        super.onPostCreate();
        // Sets the refresh header's primary color to opaque white.
        mRefreshLayout.setPrimaryColors(0xffffffff);
    }

    void highlightTab(int temp) {
        // All tabs are first reset to normal gray, then the chosen one is made bold and darker;
        // temp must be 0 to 3 with tabViews built. For example, temp 2 highlights the price tab.
        for (TextView tv : tabViews) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextColor(Color.argb(0xff, 0x55, 0x55, 0x55));
        }
        tabViews[temp].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabViews[temp].setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
    }

    @Override
    public void onViewInflated(ViewGroup mainView) {
        super.onViewInflated(mainView);
        // Load more is not triggered while the list does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        if ("Y".equals(headerFlag)) {
            // Inflated without attaching, then added at index 0 so the header sits above the
            // existing list content.
            View topBar = getLayoutInflater().inflate(R.layout.layout_goods_list_header, mainView, false);
            mainView.addView(topBar, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerLayout = topBar.findViewById(R.id.goods_list_header_layout);
            showHeaderLayout(mainView, headerLayout);
        }

    }

    private void showHeaderLayout(View mainView, LinearLayout headerLayout) {
        headerLayout.setVisibility(View.VISIBLE);
        // mainView now contains the header, so the tab lookups through it find the header's views.
        findTabViews(mainView);
        bindTabClicks();
    }

    private void findTabViews(View topBar) {
        tabFirst = topBar.findViewById(R.id.filter_bar_tab_first);
        tabSecond = topBar.findViewById(R.id.filter_bar_tab_second);
        tabFourth = topBar.findViewById(R.id.filter_bar_tab_filter);
        tabThird = topBar.findViewById(R.id.filter_bar_tab_price);

        // The array order fixes highlightTab's indexes: 0 first, 1 second, 2 price, 3 filter.
        tabViews = new TextView[]{tabFirst, tabSecond, tabThird, tabFourth};
    }

    /**
     * 重置前三个标签的排序图标，并给指定标签设置升序(0)或降序(1)图标。
     */
    void setTabIcon(DrawableCenterTextView mTabThird, int i) {
        // One drawable instance is shared by all three tabs once its bounds are set.
        Drawable defDrawable = getResources().getDrawable(R.drawable.icon_filter_default);
        defDrawable.setBounds(0, 0, defDrawable.getMinimumWidth(), defDrawable.getMinimumHeight());
        tabThird.setCompoundDrawables(null, null, defDrawable, null);
        tabSecond.setCompoundDrawables(null, null, defDrawable, null);
        tabFirst.setCompoundDrawables(null, null, defDrawable, null);
        // Any other value of i leaves all three tabs with the default icon; for example, i 1 on
        // the second tab shows the down arrow there and the default on the other two.
        if (i == 0) {
            Drawable btmDrawable = getResources().getDrawable(R.drawable.icon_sort_up);
            btmDrawable.setBounds(0, 0, btmDrawable.getMinimumWidth(), btmDrawable.getMinimumHeight());
            mTabThird.setCompoundDrawables(null, null, btmDrawable, null);
        } else if (i == 1) {
            Drawable btmDrawable = getResources().getDrawable(R.drawable.icon_sort_down);
            btmDrawable.setBounds(0, 0, btmDrawable.getMinimumWidth(), btmDrawable.getMinimumHeight());
            mTabThird.setCompoundDrawables(null, null, btmDrawable, null);
        }
    }

}
