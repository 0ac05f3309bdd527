/*
 * Click handler that flips the activity's menuOpen flag. When the flag becomes true, it shows the
 * popup menu, the overlay and an up arrow; a click that makes it false changes only the flag here.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import com.welsatra.card.vip.R;

class ToggleVisibilityClickListener implements View.OnClickListener {
    final ZeroBuyInAggregateActivity activity; // 主界面活动实例

    ToggleVisibilityClickListener(ZeroBuyInAggregateActivity mainActivity) { // 构造方法，初始化Activity引用
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) { // 点击事件处理方法
        // The flip comes first, so the check below sees the new value: false becomes true and
        // opens the menu.
        this.activity.menuOpen = !this.activity.menuOpen; // 切换菜单展开/收起状态
        if (this.activity.menuOpen) { // 如果菜单展开
            this.activity.showPopupMenu(); // 显示弹出菜单
            this.activity.overlayView.setVisibility(View.VISIBLE); // 显示遮罩层
            this.activity.arrowImage.setImageResource(R.drawable.arrow_up); // 设置箭头向上状态
        }
    }
}
