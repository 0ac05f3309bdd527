/*
 * Load-state listener tied to one list position. Load start shows the activity's loading dialog if
 * one exists; load end removes the goods at the captured position and tells the adapter.
 */
package com.welsatra.card.vip.activity;

import com.welsatra.card.vip.adapter.GoodsListAdapter;

class GoodsRemoveCallback implements GoodsListAdapter.LoadStateListener {
    final GoodsItemClickListener owner; // 外部商品点击监听器实例
    final int position; // 要移除的商品位置

    GoodsRemoveCallback(GoodsItemClickListener itemListener, int itemPosition) { // 构造方法，初始化外部实例和位置
        this.owner = itemListener;
        this.position = itemPosition;
    }

    @Override
    public void onLoadStart() { // 加载开始回调
        if (this.owner.activity.loadingDialog2 != null) { // 如果加载对话框存在
            this.owner.activity.loadingDialog2.show(); // 显示加载对话框
        }
    }

    @Override
    public void onLoadEnd() { // 加载结束回调
        // The position is fixed at creation, so it must still point at the same item when loading
        // ends. Removing before notifying lets the adapter see the shortened list.
        this.owner.goods.remove(this.position); // 从商品列表中移除指定位置的商品
        this.owner.adapter.notifyItemRemoved(this.position); // 通知适配器数据已移除
    }
}
