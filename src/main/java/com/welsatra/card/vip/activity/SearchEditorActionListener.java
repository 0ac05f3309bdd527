/*
 * Editor action handler for the search title field. It runs the same flow as the search button,
 * but hides the soft keyboard before saving the keyword and searching. It reacts to every action
 * id and key event, and an empty field produces only a log line and a short toast.
 */
package com.welsatra.card.vip.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.TextHelper;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.log.Logger;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity; // 搜索活动实例

    SearchEditorActionListener(SearchActivity searchActivity) { // 构造方法，初始化Activity引用
        this.activity = searchActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) { // 编辑框操作事件处理
        if (!TextUtils.isEmpty(TextHelper.getTextFromView(this.activity.tvTitle))) { // 检查输入框是否为空
            Logger.log("SearchActivity", "tvTitle被点击,tvTitle is not null"); // 记录log
            ((InputMethodManager) this.activity.tvTitle.getContext().getSystemService("input_method")) // 隐藏键盘
                    .hideSoftInputFromWindow(this.activity.getActivity().getCurrentFocus().getWindowToken(), 2);
            // The keyboard was just hidden with flag 2, InputMethodManager.HIDE_NOT_ALWAYS, using
            // the focused view's window token, before the keyword is saved and the search starts.
            this.activity.containsFromUri(TextHelper.getTextFromView(this.activity.tvTitle)); // 保存搜索关键词
            this.activity.performSearch(TextHelper.getTextFromView(this.activity.tvTitle), false, false); // 分发搜索请求
            EventReportor.SearchEvents.clickStartSearch(); // 上报事件
        } else {
            Logger.log("SearchActivity", "tvTitle被点击,tvTitle is null"); // 记录log
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.cant_searchnull), 0).show(); // 显示提示
        }
        // Returning false leaves the action unhandled by this listener, so the editor's default
        // handling can still follow, whether or not a search ran.
        return false;
    }
}
