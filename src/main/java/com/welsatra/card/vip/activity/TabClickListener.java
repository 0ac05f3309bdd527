/*
 * When its tab title is tapped, selects page position on SubCategoryActivity's mVpMain, reached
 * through the adapter's activity field.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final SubCategoryTabAdapter tabRoot;
    final int position;

    TabClickListener(SubCategoryTabAdapter tabRoot, int position) {
        this.tabRoot = tabRoot;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        tabRoot.activity.mVpMain.setCurrentItem(position);
    }
}
