package com.welsatra.card.vip.adapter;

class GoodsRemovalCallback implements GoodsListAdapter.LoadStateListener {
    final GoodsListAdapter adapter;
    final int position;
    GoodsRemovalCallback(GoodsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {
        // This removes whatever now sits at the captured index. An earlier removal shifts the
        // indices, so a different item could go.
        adapter.goods.remove(position);
        // headerWrapper is updated only when the wrapper is a MyHeaderAndFooterWrapper.
        if (adapter.getHeaderWrapper() instanceof MyHeaderAndFooterWrapper) {
            adapter.headerWrapper = (MyHeaderAndFooterWrapper) adapter.getHeaderWrapper();
        }
        adapter.notifyDataChanged();
    }
}
