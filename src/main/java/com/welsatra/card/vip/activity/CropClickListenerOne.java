/*
 * Debounced click handler built from the crop screen's view binding and activity. It relies on the
 * debouncing base class to drop rapid repeat clicks, then hands the clicked view to the activity's
 * onViewClicked, which decides what happens.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CropClickListenerOne extends DebouncingOnClickListener {
    final CropActivity_ViewBinding binding; // 裁剪Activity视图绑定器
    final CropActivity activity; // 裁剪Activity实例

    CropClickListenerOne(CropActivity_ViewBinding viewBinding, CropActivity cropActivity) { // 构造方法，初始化绑定器和Activity
        this.binding = viewBinding;
        this.activity = cropActivity;
    }

    @Override
    public void doClick(View view) { // 点击事件处理方法
        // The view itself is passed, so the activity can tell which control was tapped.
        this.activity.onViewClicked(view);
    }
}
