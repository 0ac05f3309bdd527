/*
 * Touch listener for the search area. On action 1, which is MotionEvent.ACTION_UP, it shows the
 * Taobao results and reports a click. Returning false leaves the event unconsumed, so the view
 * still gets its normal touch and click handling.
 */
package com.welsatra.card.vip.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralradex.analytics.event.NewEventReportor;

class SearchTouchListener implements View.OnTouchListener {
    final SearchActivity activity; // 搜索活动实例

    SearchTouchListener(SearchActivity searchActivity) { // 构造方法，初始化Activity引用
        this.activity = searchActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) { // 触摸事件处理
        if (event.getAction() == 1) { // 如果是触摸抬起事件
            this.activity.showTaobaoResults(); // 显示淘宝搜索结果
            NewEventReportor.clickButton("搜索页", "搜索区域"); // 上报事件
        }
        return false; // 不消费事件
    }
}
