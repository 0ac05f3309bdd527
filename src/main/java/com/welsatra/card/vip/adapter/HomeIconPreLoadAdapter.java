/*
 * Fills a RecyclerView with a fixed number of identical rows, each inflated from one layout
 * resource given at construction, with no data bound to them.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeIconPreLoadAdapter extends RecyclerView.Adapter<HomeIconPreLoadAdapter.PreLoadViewHolder> {

    private Context context;
    private int layoutId;
    /**
     * Row count is returned as-is; zero gives an empty list, and nothing here changes it after
     * construction.
     */
    private int itemCount;

    public HomeIconPreLoadAdapter(Context context, int layoutId, int itemCount) {
        this.context = context;
        this.layoutId = layoutId;
        this.itemCount =itemCount;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public PreLoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreLoadViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /**
     * Binding does nothing, so every row shows the layout exactly as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull PreLoadViewHolder holder, int position) {

    }

    class PreLoadViewHolder extends RecyclerView.ViewHolder {

        public PreLoadViewHolder(View itemView) {
            super(itemView);
        }
    }
}
