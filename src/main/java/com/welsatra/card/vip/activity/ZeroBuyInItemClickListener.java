/*
 * Callback for DelayedDialogHelper. When the helper calls onClick with a view, the activity first
 * binds the item list captured at construction into that view, then binds the dialog's buttons on
 * it.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import com.welsatra.card.vip.utils.DelayedDialogHelper;

import java.util.List;

class ZeroBuyInItemClickListener implements DelayedDialogHelper.ClickCallback {
    final ZeroBuyInAggregateActivity activity; // 主界面活动实例
    final List items; // 商品列表数据源

    ZeroBuyInItemClickListener(ZeroBuyInAggregateActivity mainActivity, List itemList) { // 构造方法，初始化Activity和数据引用
        this.activity = mainActivity;
        this.items = itemList;
    }

    @Override
    public void onClick(View view) { // 点击事件处理方法
        this.activity.bindShopList(view, this.items); // 绑定商品列表到视图
        this.activity.bindDialogButtons(view); // 绑定对话框按钮
    }
}
