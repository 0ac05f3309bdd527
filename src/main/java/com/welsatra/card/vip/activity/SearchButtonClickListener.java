/*
 * Search button handler. If the title field's text is non-empty, it logs, passes the text to
 * containsFromUri, runs performSearch with both flags false and reports a start-search event. If
 * the field is empty, it logs and shows a short toast instead.
 */
package com.welsatra.card.vip.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.TextHelper;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.log.Logger;

class SearchButtonClickListener implements View.OnClickListener {
    final SearchActivity activity; // 搜索活动实例

    SearchButtonClickListener(SearchActivity searchActivity) { // 构造方法，初始化Activity引用
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View v) { // 点击事件处理
        // The field text is fetched again for the check and for each later call instead of being
        // stored once.
        if (!TextUtils.isEmpty(TextHelper.getTextFromView(this.activity.tvTitle))) { // 检查输入框是否为空
            Logger.log("SearchActivity", "tvSearch被点击,tvTitle is not null"); // 记录log
            this.activity.containsFromUri(TextHelper.getTextFromView(this.activity.tvTitle)); // 保存搜索关键词
            this.activity.performSearch(TextHelper.getTextFromView(this.activity.tvTitle), false, false); // 分发搜索请求
            EventReportor.SearchEvents.clickStartSearch(); // 上报事件
        } else {
            Logger.log("SearchActivity", "tvSearch被点击,tvTitle is null"); // 记录log
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.cant_searchnull), 0).show(); // 显示提示
        }
    }
}
