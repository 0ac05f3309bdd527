package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e_2;

class SearchRefreshListener implements e_2 {
    final MultiPlaformSeachFragment fragment;

    SearchRefreshListener(MultiPlaformSeachFragment multiPlaformSeachFragment) {
        fragment = multiPlaformSeachFragment;
    }

    @Override
    public void a(@NonNull j refreshlayout) {

        fragment.disableTabClicks();
        fragment.pageNo = 1;
        fragment.adapter.notifyDataSetChanged();
        fragment.requestGoods(true, fragment.includeCoupon, fragment.includePostage);
    }

    @Override
    public void b(@NonNull j refreshlayout) {
        fragment.pageOffset = 0;
        fragment.pageNo += 1;
        fragment.requestGoods(false, false, false);
    }
}
