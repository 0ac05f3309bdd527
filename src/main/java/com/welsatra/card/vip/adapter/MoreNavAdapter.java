/*
 * Binds HomeTabBean entries into navigation buttons with a name and an icon. The icon comes from a
 * local resource when one is set and otherwise from a URL.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.net.bean.HomeTabBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

public class MoreNavAdapter extends CommonAdapter<HomeTabBean> {

    public MoreNavAdapter(Context context, List<HomeTabBean> mDatas) {
        super(context, R.layout.more_nav_button, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeTabBean homeTabBean, int position) {
        holder.setText(R.id.tv_nav_title, homeTabBean.getName());
        // A positive getIconRes() is treated as a resource id, and boxing it with Integer.valueOf
        // makes Glide load it as a resource. Zero or negative values fall back to the icon URL
        // with a placeholder.
        if(homeTabBean.getIconRes() > 0) {
            Glide.with(mContext).load(Integer.valueOf(homeTabBean.getIconRes())).into((ImageView) holder.getView(R.id.more_nav_icon));
        } else {
            Glide.with(mContext).load(homeTabBean.getIconUrl()).placeholder(R.drawable.ic_placeholder).into((ImageView) holder.getView(R.id.more_nav_icon));
        }

    }
}
