/*
 * Reports goods-list loading to the page: load start sends goodsStatus "normal" and load end sends
 * "invalid", both with SUCCESS under the same key, so one key can receive two replies.
 */
package com.welsatra.card.vip.dialogs;

import com.welsatra.card.vip.adapter.GoodsListAdapter;

class GoodsStatusCallback implements GoodsListAdapter.LoadStateListener {

    final JsBridge owner;
    final String key;

    GoodsStatusCallback(JsBridge owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onLoadStart() {
        owner.postCallback(key, null, new BridgeResponse()
                .put("goodsStatus", "normal"));
    }

    @Override
    public void onLoadEnd() {
        owner.postCallback(key, null, new BridgeResponse()
                .put("goodsStatus", "invalid"));
    }
}
