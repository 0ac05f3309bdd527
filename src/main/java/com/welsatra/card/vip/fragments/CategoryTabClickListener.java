package com.welsatra.card.vip.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.activity.SubCategoryActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Opens SubCategoryActivity for the tapped tab and passes the tapped position as the sub-category
 * index.
 */
class CategoryTabClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final CategoryTabFragment fragment;

    CategoryTabClickListener(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    // The "更多" item, which follows the first nine sub categories, opens the first sub category.
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The fragment copies the bean's list only to append "更多", so the last item is that one
        // only then; with five sub categories, positions 0 to 4 pass through unchanged.
        boolean moreItem = this.fragment.subTabs != this.fragment.tabBean.getSubList()
                && position == this.fragment.subTabs.size() - 1;
        SubCategoryActivity.start(this.fragment.getContext(), this.fragment.tabBean,
                moreItem ? 0 : position);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
