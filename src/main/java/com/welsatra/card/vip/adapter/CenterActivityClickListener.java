/*
 * Forwards a row click to the adapter's itemListener with the position fixed at creation. The
 * listener field is read on each click, so a listener set after binding still receives it, and a
 * null one makes the click do nothing.
 */
package com.welsatra.card.vip.adapter;

import android.view.View;

class CenterActivityClickListener implements View.OnClickListener {

    final CenterActivityListAdapter adapter;
    final int position;

    CenterActivityClickListener(CenterActivityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemClick(position);
        }
    }

}
