/*
 * Connects the Taobao search fragment's search callback to the activity. The given title goes
 * through containsFromUri, then performSearch with the first flag true where the button and editor
 * paths pass false, and the event is reported as a history click.
 */
package com.welsatra.card.vip.activity;

import com.welsatra.card.vip.fragments.TaobaoSearchFragment;
import com.ralradex.analytics.event.EventReportor;

class SearchFragmentListener implements TaobaoSearchFragment.SearchListener {
    final SearchActivity activity; // 搜索活动实例

    SearchFragmentListener(SearchActivity searchActivity) { // 构造方法，初始化Activity引用
        this.activity = searchActivity;
    }

    @Override
    public void onSearch(String title) { // 搜索回调方法
        this.activity.containsFromUri(title); // 保存搜索标题
        this.activity.performSearch(title, true, false); // 分发搜索，传递标题和参数
        EventReportor.SearchEvents.clickSearchHistory(); // 上报埋点事件
    }
}
