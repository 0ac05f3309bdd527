/*
 * Lists plain strings as rows inflated from R.layout.item_recycle_view_list_layout and reports
 * taps on a row's content area to an ItemClickCallback. The callback receives the adapter's
 * Context and the row position. Click wiring and hiding of the last row happen only once a
 * callback is registered. Rows bound before setOnItemClickListener keep no listener until they are
 * rebound.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatra.card.vip.R;

import java.util.List;

public class ItemRecycleViewAdapter extends RecyclerView.Adapter<ItemRecycleViewAdapter.ItemViewHolder> {

    private ItemViewHolder viewHolder;
    private Context context;
    private List<String> items;
    private ItemClickCallback clickCallback;

    public ItemRecycleViewAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public interface ItemClickCallback {
        public void onItemClick(Context context, int position);
    }

    /**
     * Looks up the title and the clickable content area once per holder, so binding does not
     * search the view tree again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ConstraintLayout contentLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_login_title);
            contentLayout = (ConstraintLayout) itemView.findViewById(R.id.item_content_layout);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.titleView.setText(items.get(position));
        // Without a callback, rows stay as inflated: they get no listener and no visibility
        // change, so the last row stays visible.
        if (clickCallback != null) {
            // The last item's content area is made INVISIBLE, which keeps its space; for example,
            // with 4 items, position 3 is hidden. The else branch restores visibility on recycled
            // holders.
            if(position == items.size() - 1) {
                holder.contentLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.contentLayout.setVisibility(View.VISIBLE);
            }
            holder.contentLayout.setOnClickListener(new ItemClickListener(position));
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        viewHolder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycle_view_list_layout, parent, false));
        return viewHolder;
    }

    public void setOnItemClickListener(ItemClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Keeps the position from bind time and calls clickCallback at click time. It is only attached
     * when clickCallback was non-null at bind.
     */
    public class ItemClickListener implements View.OnClickListener {

        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            clickCallback.onItemClick(context, position);
        }
    }
}
