/*
 * Shows a list of notice texts in a RecyclerView, one item_vertical_notice view per entry, each
 * entry set as that view's text. It keeps its RecommendListInitializer to reach the fragment's
 * Activity when creating holders.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** Simple RecyclerView adapter rendering each item as the text of a TextView. */
class TextListAdapter extends RecyclerView.Adapter {

    final RecommendListInitializer owner;
    final List items;

    TextListAdapter(RecommendListInitializer owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The inflated root must be a TextView and each item a CharSequence, or the casts throw
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        ((TextView) holder.itemView).setText((CharSequence) items.get(pos));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vertical_notice, parent, false);
        // Holders are built with the list library's ViewHolder helper.
        return ViewHolder.createViewHolder(owner.fragment.getActivity(), item);
    }
}
