// Stand-in for zhy base-rvadapter 3.x (not served): only the members this app calls.
package com.zhy.adapter.recyclerview.base;

/** One kind of row of a MultiItemTypeAdapter: its layout and how it is filled. */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
