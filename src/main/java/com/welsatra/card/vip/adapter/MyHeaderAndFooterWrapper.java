/*
 * Wraps another RecyclerView adapter, putting registered header views before its items and footer
 * views after them. Positions run headers first, then inner items, then footers, and every
 * position and view type is translated between the two adapters. Each header or footer uses its
 * SparseArrayCompat key as its view type, and onCreateViewHolder looks views up by that same key,
 * so inner view types must not collide with those keys. Header and footer holders are never bound
 * and are set to full span when attached.
 */
package com.welsatra.card.vip.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.utils.WrapperUtils;

public class MyHeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter innerAdapter;

    /**
     * Header keys are 100000 plus the insertion index, so the first header is 100000 and the
     * second is 100001.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    public MyHeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    /**
     * A null inner adapter counts as zero items. Every position then falls in the header or footer
     * range, so the direct innerAdapter calls in getItemViewType and onBindViewHolder are not
     * reached.
     */
    private int getInnerItemCount() {
        if (innerAdapter == null) {
            return 0;
        }
        return innerAdapter.getItemCount();
    }

    public View getLastHeaderView() {
        // Reads the newest header's key; for example, 3 headers give key 100002. With no headers
        // the key 99999 is absent, and the result is null.
        return headerViews.get(headerViews.size() - 1 + BASE_ITEM_TYPE_HEADER);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

    //返回View对应的type ，
    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 inner items and 1 footer: positions 0-1 return 100000-100001,
        // positions 2-6 ask the inner adapter for positions 0-4, and position 7 returns
        // footerViews.keyAt(0).
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        }
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (innerAdapter == null) {
            return;
        }
        WrapperUtils.onAttachedToRecyclerView(innerAdapter, recyclerView, new HeaderAwareSpanSizeLookup(this));
    }

    //以下 实现相关方法，onBindViewHolder ，onCreateViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header keys are checked first, then footer keys, and any other view type is created by
        // the inner adapter. Registered views are wrapped directly instead of being inflated.
        if (headerViews.get(viewType) != null) {
            ViewHolder viewHolder = ViewHolder.createViewHolder(parent.getContext(), headerViews.get(viewType));
            return viewHolder;

        } else if (footerViews.get(viewType) != null) {
            ViewHolder viewHolder = ViewHolder.createViewHolder(parent.getContext(), footerViews.get(viewType));
            return viewHolder;
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (innerAdapter == null) {
            return;
        }
        // Forwarded for every holder, including header and footer holders the inner adapter did
        // not create.
        innerAdapter.onViewAttachedToWindow(holder);

        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
           WrapperUtils.setFullSpan(holder);
        }

    }

    /**
     * 是否是头的位置
     */
    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    /**
     * 是否是尾的位置
     */
    private boolean isFooterPosition(int position) {
        return position >= (getHeaderCount() + getInnerItemCount());
    }


    /**
     * Keys are built from the current size, so repeated adds stay contiguous; adding the same view
     * twice creates two entries.
     */
    public void addHeaderView(View view) {
        //放入sparseArray
        headerViews.put(headerViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    /**
     * Only swaps the reference; nothing here notifies the RecyclerView that the contents changed.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }
}
