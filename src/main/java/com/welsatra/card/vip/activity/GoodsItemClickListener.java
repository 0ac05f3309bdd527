/*
 * Item click handler for the goods pages. It looks up the tapped goods in the shared list by
 * position and opens its detail screen when the context resolves to a FragmentActivity. It also
 * gives the detail screen a callback bound to that position, and holds the list and adapter so the
 * callback can later remove the item and update the adapter.
 */
package com.welsatra.card.vip.activity;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.welsatra.card.vip.adapter.ZeroShopPageAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.utils.ActivityUtil;

import java.util.List;

class GoodsItemClickListener implements ZeroShopPageAdapter.OnItemClickListener {
    final ZeroBuyInAggregateActivity activity; // 主界面活动实例
    final List goods; // 商品列表数据源
    final ZeroShopPageAdapter adapter; // 商品列表适配器

    GoodsItemClickListener(ZeroBuyInAggregateActivity mainActivity, List productList, ZeroShopPageAdapter pageAdapter) { // 构造方法，初始化Activity、数据和适配器
        this.activity = mainActivity;
        this.goods = productList;
        this.adapter = pageAdapter;
    }

    @Override
    public void onItemClick(Context context, int position) { // 商品点击事件处理方法
        // The position must lie inside the list and its element must be a MultiPlatformGoods;
        // otherwise get or the cast throws.
        MultiPlatformGoods selectedGoods = (MultiPlatformGoods) this.goods.get(position); // 获取选中的商品对象
        FragmentActivity fragmentActivity = ActivityUtil.asFragmentActivity(context); // 获取Fragment活动实例
        // When asFragmentActivity gives null, the click is dropped and no detail screen opens.
        if (fragmentActivity != null) { // 如果活动实例有效
            MultiPlatformGoodsDetailActivity.startWithListener( // 启动商品详情Activity
                    fragmentActivity,
                    selectedGoods.getGoodsId(), // 商品ID
                    selectedGoods.getContext(), // 商品上下文
                    new GoodsRemoveCallback(this, position)); // 加载状态监听器
        }
    }
}
