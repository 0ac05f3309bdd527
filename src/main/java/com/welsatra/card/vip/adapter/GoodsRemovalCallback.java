package com.welsatra.card.vip.adapter;

class GoodsRemovalCallback implements GoodsListAdapter.LoadStateListener {
    final GoodsListAdapter adapter;
    final int position;
    private final Object item;
    GoodsRemovalCallback(GoodsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.item = adapter.goods.get(position);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {
        // This removes the item captured at construction, wherever it now sits, so an earlier
        // removal that shifts the indices does not change which item goes.
        adapter.goods.remove(item);
        // headerWrapper is updated only when the wrapper is a MyHeaderAndFooterWrapper.
        if (adapter.getHeaderWrapper() instanceof MyHeaderAndFooterWrapper) {
            adapter.headerWrapper = (MyHeaderAndFooterWrapper) adapter.getHeaderWrapper();
        }
        adapter.notifyDataChanged();
    }
}
