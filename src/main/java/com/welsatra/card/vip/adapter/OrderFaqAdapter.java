/*
 * Lists question-and-answer pairs, one R.layout.item_order_faq_list_layout row per entry of the
 * faqs list.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.FAQBean;
import com.welsatra.card.vip.widget.BaseViewHolder;

import java.util.List;

public class OrderFaqAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Read live by getItemCount and onBindViewHolder, so whoever changes it must notify the
     * adapter.
     */
    public List<FAQBean> faqs;

    public OrderFaqAdapter(List<FAQBean> faqs) {
        this.faqs = faqs;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        FAQBean faq = faqs.get(position);
        holder.setText(R.id.order_faq_item_question, faq.getQuestion());
        holder.setText(R.id.order_faq_item_answer, faq.getAnswer());
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached (false), leaving
        // RecyclerView to add the view itself.
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_faq_list_layout, parent, false);
        return new BaseViewHolder(view);
    }

}
