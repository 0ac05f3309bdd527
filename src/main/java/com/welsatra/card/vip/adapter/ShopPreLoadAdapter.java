/*
 * Shows a fixed number of rows, all inflated from one layout with no data bound, so the list
 * displays that layout as designed itemCount times. layoutId and itemCount are set once in the
 * constructor; a count of 0 gives an empty list.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ShopPreLoadAdapter extends RecyclerView.Adapter<ShopPreLoadAdapter.PreLoadViewHolder> {
    private int layoutId;
    private int itemCount;
    private Context context;

    public ShopPreLoadAdapter(Context context, int layoutId, int itemCount) {
        this.context = context;
        this.layoutId = layoutId;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return  itemCount;
    }

    @NonNull
    @Override
    public PreLoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View item = inflater.inflate(layoutId,parent,false);
        PreLoadViewHolder viewHolder = new PreLoadViewHolder(item);
        return viewHolder;
    }

    /**
     * Nothing is bound, so a recycled holder looks the same as a new one.
     */
    @Override
    public void onBindViewHolder(@NonNull PreLoadViewHolder holder, int position) {

    }


    /**
     * A bare holder that exists only so the adapter has a concrete ViewHolder type.
     */
    class PreLoadViewHolder extends RecyclerView.ViewHolder {

        public PreLoadViewHolder(View itemView) {
            super(itemView);
        }
    }
}
