/*
 * Routes a goods row click to the adapter's dispatchGoodsClick, passing the context, the goods
 * item and the position captured when the listener was made.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.view.View;

import com.welsatra.card.vip.bean.MultiPlatformGoods;

class GoodsItemClickListener implements View.OnClickListener {
    final Context context;
    final int position;
    final GoodsListAdapter adapter;
    GoodsItemClickListener(GoodsListAdapter adapter, Context context, int position) {
        this.adapter = adapter;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The item is read from adapter.goods at click time, so it is whatever sits at that index
        // then; the cast fails if that element is not a MultiPlatformGoods.
        adapter.dispatchGoodsClick(context, (MultiPlatformGoods) adapter.goods.get(position), position);
    }
}
