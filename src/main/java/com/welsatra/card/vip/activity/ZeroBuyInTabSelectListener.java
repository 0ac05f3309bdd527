/*
 * Item click listener for the tab list shown in the activity's popup window. Tapping position n
 * marks tab n as selected out of tabTitles.size(), refreshes the nav adapter so the marks redraw,
 * moves the ViewPager to n and dismisses the popup.
 */
package com.welsatra.card.vip.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class ZeroBuyInTabSelectListener implements MultiItemTypeAdapter.OnItemClickListener {
    final ZeroBuyInAggregateActivity activity; // 主界面活动实例

    ZeroBuyInTabSelectListener(ZeroBuyInAggregateActivity mainActivity) { // 构造方法，初始化Activity引用
        this.activity = mainActivity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) { // 标签项点击事件处理方法
        // For example, tapping item 2 with 5 titles calls selectTab(2, 5).
        this.activity.selectTab(position, this.activity.tabTitles.size()); // 设置选中标签
        this.activity.navAdapter.notifyDataSetChanged(); // 通知导航列表适配器刷新
        this.activity.viewPager.setCurrentItem(position); // 切换ViewPager到对应位置
        this.activity.popupWindow.dismiss(); // 隐藏弹出窗口
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) { // 标签项长按事件处理方法
        // Returning false leaves long presses unconsumed.
        return false; // 不处理长按事件
    }
}
