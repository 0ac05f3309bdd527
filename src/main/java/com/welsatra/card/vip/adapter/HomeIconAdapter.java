/*
 * Binds tool entries from SetBean.Item into CommonAdapter rows: an icon loaded with Glide, the
 * name, a subtitle and an optional corner label. Icon values that are not full URLs are treated as
 * server paths.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.SetBean;
import com.welsatra.card.vip.common.AppConstants;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeIconAdapter extends CommonAdapter<SetBean.Item> {

    public HomeIconAdapter(Context context, int layoutId, List<SetBean.Item> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SetBean.Item tab, int position) {
        ImageView subIcon = (ImageView) holder.getView(R.id.img_tool);
        String icon = tab.icon;
        // An icon without "http" is treated as a server path; for example "/i.png" becomes
        // SERVER_URL + "/bc/v1/i.png". A null icon throws NullPointerException here.
        if (!tab.icon.contains("http")) {
            icon = AppConstants.SERVER_URL + "/bc/v1" + tab.icon;
        }
        Glide.with(mContext).load(icon).into(subIcon);

        // 设置标题
        holder.setText(R.id.tv_txt, tab.name);

        holder.setText(R.id.tv_second_txt, tab.getSub_name());

        // A null or empty label hides the view; the other branch sets it visible again on recycled
        // rows.
        if(tab.getRight_top_text() == null || tab.getRight_top_text().isEmpty()) {
            holder.getView(R.id.tv_label).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_label).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_label,tab.getRight_top_text());
        }
    }



}
