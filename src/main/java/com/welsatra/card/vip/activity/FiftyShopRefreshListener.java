/*
 * Load-more listener for the refresh layout. Each load-more request asks the activity to load data
 * for the value in its tabId field at that moment, so paging goes to whatever tab id the activity
 * holds.
 */
package com.welsatra.card.vip.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class FiftyShopRefreshListener implements OnLoadMoreListener {
    final FiftyShopInAggregateActivity activity; // 聚合活动实例

    FiftyShopRefreshListener(FiftyShopInAggregateActivity fiftyShopActivity) { // 构造方法，初始化Activity引用
        this.activity = fiftyShopActivity;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) { // 刷新事件处理
        this.activity.loadTabData(this.activity.tabId); // 加载对应标签ID的数据
    }
}
