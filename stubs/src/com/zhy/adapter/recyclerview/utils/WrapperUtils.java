// Stand-in for zhy base-rvadapter 3.x (not served): only the members this app calls.
package com.zhy.adapter.recyclerview.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/** Helpers for adapters that wrap another adapter (headers, footers). */
public class WrapperUtils {

    /** Decides a row's span in a grid; {@code oldLookup} is the lookup the grid had before. */
    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    private WrapperUtils() {
    }

    /** Tells the inner adapter, and on a grid lets {@code callback} decide each row's span. */
    public static void onAttachedToRecyclerView(RecyclerView.Adapter<?> innerAdapter, RecyclerView recyclerView,
                                                final SpanSizeCallback callback) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup oldLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(grid, oldLookup, position);
                }
            });
        }
    }

    /** Makes the row span all columns of a staggered grid. */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
