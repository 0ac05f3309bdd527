/*
 * Gives grid rows inside a header/footer wrapper their span: a row whose view type is registered
 * as a header or footer fills the whole row, and other rows keep the grid's own sizing.
 */
package com.welsatra.card.vip.adapter;

import android.support.v7.widget.GridLayoutManager;

import com.zhy.adapter.recyclerview.utils.WrapperUtils;

class HeaderAwareSpanSizeLookup implements WrapperUtils.SpanSizeCallback {
    final MyHeaderAndFooterWrapper wrapper;
    HeaderAwareSpanSizeLookup(MyHeaderAndFooterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    // Headers and footers take the full row
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position) {
        int itemViewType = wrapper.getItemViewType(position);
        if (wrapper.headerViews.get(itemViewType) != null)
            return gridLayoutManager.getSpanCount();
        else if (wrapper.footerViews.get(itemViewType) != null)
            return gridLayoutManager.getSpanCount();
        // Content rows defer to the grid's previous lookup when there is one, else take one span;
        // with a span count of 2, a header gets 2 and a plain item gets 1.
        if (spanSizeLookup != null)
            return spanSizeLookup.getSpanSize(position);
        return 1;
    }
}
