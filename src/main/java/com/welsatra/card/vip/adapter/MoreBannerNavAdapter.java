/*
 * Renders text tab buttons, with a parallel list of Booleans marking which tabs are selected;
 * selectedStates needs an entry for every title position.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;

import com.welsatra.card.vip.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MoreBannerNavAdapter extends CommonAdapter<String> {

    private Context context;
    private List<Boolean> selectedStates;

    public MoreBannerNavAdapter(Context context, List<String> textList, List<Boolean> selectedStates) {
        super(context, R.layout.more_banner_nav_button, textList);
        this.context = context;
        this.selectedStates = selectedStates;
    }

    @Override
    protected void convert(ViewHolder holder, String textTitle, int position) {
        holder.setText(R.id.tv_nav_title, textTitle);
        // Each row is first reset to the normal colour and background, because a recycled holder
        // may still carry selected styling. The loop repeats the same two calls once per state
        // entry.
        for (int i = 0; i < selectedStates.size(); i++) {
            holder.setTextColor(R.id.tv_nav_title, context.getResources().getColor(R.color.color_text_gray));
            holder.setBackgroundRes(R.id.tv_nav_title, R.drawable.more_tab_normal);
        }
        // Only after that reset does a true state apply the selected style. get(position) throws
        // if the state list is shorter than the title list.
        if (selectedStates.get(position)) {
            holder.setTextColor(R.id.tv_nav_title, context.getResources().getColor(R.color.color_more_tab_selected));
            holder.setBackgroundRes(R.id.tv_nav_title, R.drawable.more_tab_selected);
        }
    }
}
