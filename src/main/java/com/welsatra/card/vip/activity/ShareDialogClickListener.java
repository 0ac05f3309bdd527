/*
 * Click handler that opens a popup on the activity using the share-list layout, sized to half the
 * screen height. Once the popup content is ready, it is handed to a RuleListInitializer built from
 * this listener.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import com.welsatra.card.vip.R;
import com.ralradex.base.common.util.ScreenUtil;
import com.welsatra.card.vip.widget.popup.ActionPopup;

class ShareDialogClickListener implements View.OnClickListener {
    final ZeroBuyInAggregateActivity activity; // 主界面活动实例

    ShareDialogClickListener(ZeroBuyInAggregateActivity mainActivity) { // 构造方法，初始化Activity引用
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) { // 点击事件处理方法
        ActionPopup.ActionPopupBuilder popupBuilder = ActionPopup.newBuilder(this.activity); // 创建弹窗构建器
        popupBuilder.setContentLayout(this.activity, R.layout.dialog_share_list); // 设置弹窗内容布局
        // Integer division rounds down: a 1921 px screen gives a 960 px popup.
        popupBuilder.setHeight(ScreenUtil.getScreenHeight(this.activity) / 2); // 设置弹窗高度为屏幕高度一半
        popupBuilder.setCallback(new RuleListInitializer(this)); // 设置回调
        popupBuilder.build().show(); // 构建并显示弹窗
    }
}
