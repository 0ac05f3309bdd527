// Stand-in for zhy flowlayout-lib 1.0.x (not served): only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes the tag views of a TagFlowLayout from a list (the list itself is kept, not copied). */
public abstract class TagAdapter<T> {

    /** Set by the TagFlowLayout showing this adapter. */
    interface DataObserver {
        void onChanged();
    }

    private final List<T> datas;
    private DataObserver observer;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout showing this adapter from the current list. */
    public void notifyDataChanged() {
        if (observer != null) observer.onChanged();
    }

    void setObserver(DataObserver observer) {
        this.observer = observer;
    }
}
