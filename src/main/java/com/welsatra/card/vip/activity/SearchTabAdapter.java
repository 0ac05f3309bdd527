/*
 * Navigator adapter that builds the search screen's tab strip from the activity's tabTitles list.
 * The count comes from the list size, and each title view shows one entry and moves the activity's
 * pager when tapped. The list size and entries are read on each call, not copied.
 */
package com.welsatra.card.vip.activity;

import android.content.Context;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.CommonNavigatorAdapter;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.PagerIndicator;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.PagerTitleView;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

class SearchTabAdapter extends CommonNavigatorAdapter {
    final SearchActivity activity; // 搜索主界面Activity实例

    SearchTabAdapter(SearchActivity searchActivity) { // 构造方法，初始化Activity引用
        this.activity = searchActivity;
    }

    @Override
    public int getCount() { // 获取标签总数
        // getTitleView receives indexes from 0 to this size minus 1.
        return this.activity.tabTitles.size(); // 返回标签标题列表大小
    }

    @Override
    public PagerTitleView getTitleView(Context context, int index) { // 创建标签标题视图
        ClipPagerTitleView titleView = new ClipPagerTitleView(context); // 创建裁剪标题视图
        // The cast requires tabTitles to hold Strings.
        titleView.setText((String) this.activity.tabTitles.get(index)); // 设置标题文本
        titleView.setTextSize(AppContextUtils.dpToPx(15.0f)); // 设置字体大小（15dp转换为px）
        titleView.setTextColor(this.activity.getResources().getColor(R.color.color_e60012)); // 设置文本颜色
        titleView.setClipColor(this.activity.getResources().getColor(R.color.white)); // 设置裁剪区域颜色
        titleView.setPadding(0, 0, 0, 0); // 清除内边距
        // Each title gets its own listener holding its index, so tapping title 2 moves the pager
        // to page 2.
        titleView.setOnClickListener(new TabTitleClickListener(this, index)); // 设置点击事件监听器
        return titleView; // 返回创建的标题视图
    }

    @Override
    public PagerIndicator getIndicator(Context context) { // 创建标签指示器
        LinePagerIndicator indicator = new LinePagerIndicator(context); // 创建线性指示器
        indicator.setLineHeight(AppContextUtils.dpToPx(4.0f)); // 设置指示线高度（4dp转换为px）
        indicator.setLineWidth(AppContextUtils.dpToPx(19.0f)); // 设置指示线宽度（19dp转换为px）
        // A radius of 2dp is half the 4dp line height, so both ends of the indicator are fully
        // rounded.
        indicator.setRoundRadius(AppContextUtils.dpToPx(2.0f)); // 设置圆角半径（2dp转换为px）
        indicator.setMode(2); // 设置指示器模式
        indicator.setColors(this.activity.getResources().getColor(R.color.red_new_37338)); // 设置指示线颜色
        return indicator; // 返回创建的指示器
    }
}
