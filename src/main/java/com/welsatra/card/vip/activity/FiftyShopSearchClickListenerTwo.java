/*
 * Second search entry point with the same behaviour. Any click hands the same fixed in-app search
 * URI to UrlRouter with this activity as the context.
 */
package com.welsatra.card.vip.activity;

import android.net.Uri;
import android.view.View;

import com.welsatra.card.vip.manager.UrlRouter;

class FiftyShopSearchClickListenerTwo implements View.OnClickListener {
    final FiftyShopInAggregateActivity activity; // 聚合活动实例

    FiftyShopSearchClickListenerTwo(FiftyShopInAggregateActivity fiftyShopActivity) { // 构造方法，初始化Activity引用
        this.activity = fiftyShopActivity;
    }

    @Override
    public void onClick(View v) { // 点击事件处理
        UrlRouter.getInstance().openUri(this.activity, Uri.parse("client://search_view/")); // 打开搜索页面
    }
}
