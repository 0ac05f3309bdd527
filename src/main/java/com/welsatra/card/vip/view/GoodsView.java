package com.welsatra.card.vip.view;

/**
 * A per-platform search list that is told when the search keyword changes.
 */
public interface GoodsView {
    void onKeywordChanged(String keyword);
}
