/*
 * Shop navigation adapter built on CenterNavShopAdapter; the parent receives the first list, while
 * getItemCount reports the size of the second list kept in items.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;

import com.welsatra.card.vip.adapter.CenterNavShopAdapter;

import java.util.List;

class HomeNavShopAdapter extends CenterNavShopAdapter {
    final HomeFirstSubFragment fragment;
    final List items;

    HomeNavShopAdapter(HomeFirstSubFragment homeFirstSubFragment, Context context, int i, List list, List list2) {
        super(context, i, list);
        fragment=homeFirstSubFragment;
        items=list2;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
