/*
 * Shows order type names as selectable tabs with one highlighted index, starting at 0. The
 * selection changes through setSelectedIndex or a tap, and both redraw every row with
 * notifyDataSetChanged so the old highlight clears. A tap stores the new selection before calling
 * the registered TypeClickCallback with the adapter's context and the tapped position.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatra.card.vip.R;

import java.util.List;

public class MyOrderTypeAdapter extends RecyclerView.Adapter<MyOrderTypeAdapter.TypeViewHolder> {

    private TypeViewHolder viewHolder;
    private Context context;
    private List<String> items;
    private TypeClickCallback clickCallback;
    /**
     * Index of the highlighted row. It is not range-checked, so a value outside 0..size-1 leaves
     * every row unhighlighted.
     */
    private int selectedIndex;

    public MyOrderTypeAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        selectedIndex = 0;
    }

    public interface TypeClickCallback {
        public void onItemClick(Context context, int position);
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            // The title is found by the id text from this app's R.
            titleView = (TextView) itemView.findViewById(R.id.text);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MyOrderTypeAdapter.TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        viewHolder = new TypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_type_list_layout, parent, false));
        return viewHolder;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderTypeAdapter.TypeViewHolder holder, int position) {
        holder.titleView.setText(items.get(position));
        // Listeners are attached only when a callback exists, so rows bound before
        // setOnItemClickListener stay untappable until they are rebound.
        if(clickCallback != null) {
            holder.itemView.setOnClickListener(new MyOrderTypeAdapter.TypeClickListener(position));
        }
        // Both branches set the background and the colour, so a recycled holder loses any old
        // highlight.
        if(selectedIndex == position) {
            holder.titleView.setBackground(context.getDrawable(R.drawable.order_type_item_text_selected));
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_tab_selected));
        } else {
            holder.titleView.setBackground(null);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_tab_normal));
        }
    }

    public void setOnItemClickListener(TypeClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public class TypeClickListener implements View.OnClickListener {

        int position;

        public TypeClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The selection is stored and a full redraw is requested before the callback runs, so
            // the callback is called after the new highlight has been requested.
            selectedIndex = this.position;
            notifyDataSetChanged();

            clickCallback.onItemClick(context, position);
        }
    }
}
