/*
 * Share screen click handler. Accepted clicks, after the base class filters quick repeats, forward
 * the tapped view to the activity's onViewClicked, so the outcome depends on which view the
 * activity receives.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareBindingClickListenerThree extends DebouncingOnClickListener {
    final NewShareActivity_ViewBinding binding; // 分享Activity视图绑定器
    final NewShareActivity activity; // 分享Activity实例

    ShareBindingClickListenerThree(NewShareActivity_ViewBinding viewBinding, NewShareActivity shareActivity) { // 构造方法，初始化绑定器和Activity
        this.binding = viewBinding;
        this.activity = shareActivity;
    }

    @Override
    public void doClick(View view) { // 点击事件处理方法
        this.activity.onViewClicked(view);
    }
}
