/*
 * Lists FAQ answers, one item_zero_rule row per FAQBean, writing each bean's answer into
 * item_text.
 */
package com.welsatra.card.vip.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.FAQBean;
import com.welsatra.card.vip.widget.BaseViewHolder;

import java.util.List;

public class ZeroRuleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Public and kept by reference, so callers can change the entries in place; the adapter must
     * then be notified to redraw.
     */
    public List<FAQBean> faqList;

    public ZeroRuleAdapter(List<FAQBean> faqList) {
        this.faqList = faqList;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        // Rows are recycled, so each bind overwrites item_text with the answer at position i.
        baseViewHolder.setText(R.id.item_text, faqList.get(i).getAnswer());
    }

    @Override
    public int getItemCount() {
        // The size is read on each call, so entries added to faqList are counted once the adapter
        // is notified.
        return faqList.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zero_rule, viewGroup, false);
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        return viewHolder;
    }
}
