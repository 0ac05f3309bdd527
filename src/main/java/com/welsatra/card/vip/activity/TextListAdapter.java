/*
 * Shows a list of strings, one TextView row each, inflated from the reason item layout. Holders
 * are built through the base library's ViewHolder with the host callback's activity as context.
 * The list is raw, so each element is cast to CharSequence at bind time, and a non-text element
 * throws ClassCastException.
 */
package com.welsatra.card.vip.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class TextListAdapter extends RecyclerView.Adapter {
    final FiftyShopDialogCallback host;
    final List items;

    TextListAdapter(FiftyShopDialogCallback fiftyShopDialogCallback, List msg) {
        this.host = fiftyShopDialogCallback;
        this.items = msg;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast requires the row layout's root view to be a TextView.
        TextView textView = (TextView) holder.itemView;
        textView.setText((CharSequence) items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fifty_shop_reason_txt, parent, false);

        // The host's activity is used as the holder's context, not the parent's context.
        return ViewHolder.createViewHolder(host.activity,itemView);
    }
}
