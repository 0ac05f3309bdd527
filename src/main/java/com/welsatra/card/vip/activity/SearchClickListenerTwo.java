/*
 * Search screen click handler. After the base class filters rapid repeat clicks, it forwards the
 * tapped view to the activity's shared onViewClicked method, which decides what the click means.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListenerTwo extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding; // 搜索主界面视图绑定器
    final SearchActivity activity; // 搜索主界面Activity实例

    SearchClickListenerTwo(SearchActivity_ViewBinding viewBinding, SearchActivity searchActivity) { // 构造方法，初始化绑定器和Activity
        this.binding = viewBinding;
        this.activity = searchActivity;
    }

    @Override
    public void doClick(View view) { // 点击事件处理
        this.activity.onViewClicked(view);
    }
}
