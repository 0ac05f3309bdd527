/*
 * Fills an ActionPopup's content with a vertical FAQ list. When the popup reports that its view is
 * ready, it finds the moreList RecyclerView and attaches an OrderFaqAdapter built from the
 * activity's buildFaqList data.
 */
package com.welsatra.card.vip.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.OrderFaqAdapter;
import com.welsatra.card.vip.widget.popup.ActionPopup;

class OrderFaqInflater implements ActionPopup.ActionPopupBuilder.ContentCallback {
  final MyOrderActivity activity;

  OrderFaqInflater(MyOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContentReady(View view) {
    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.moreList);
    // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents change.
    recyclerView.setHasFixedSize(true);
    OrderFaqAdapter adapter = new OrderFaqAdapter(activity.buildFaqList());
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setAdapter(adapter);
  }
}
