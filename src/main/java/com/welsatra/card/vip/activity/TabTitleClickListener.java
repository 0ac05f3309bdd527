/*
 * Click handler created for each tab title by SearchTabAdapter. It keeps that tab's index and,
 * when tapped, moves the activity's mVpMain pager to it, reaching the activity through the
 * adapter.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

class TabTitleClickListener implements View.OnClickListener {
    final SearchTabAdapter tabAdapter; // 搜索标签适配器实例
    final int index; // 当前标签索引

    TabTitleClickListener(SearchTabAdapter adapter, int tabIndex) { // 构造方法，初始化适配器和索引
        this.tabAdapter = adapter;
        this.index = tabIndex;
    }

    @Override
    public void onClick(View view) { // 点击事件处理方法
        this.tabAdapter.activity.mVpMain.setCurrentItem(this.index); // 切换到对应标签页
    }
}
