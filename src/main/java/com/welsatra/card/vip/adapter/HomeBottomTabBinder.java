/*
 * Draws a bottom tab in its two states on a BaseViewHolder: check shows the selected icon with the
 * name, and unCheck shows either the big icon alone or the normal icon with the name.
 */
package com.welsatra.card.vip.adapter;

import android.view.View;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.HomeBottomTabBean;
import com.welsatra.card.vip.widget.BaseViewHolder;
import com.luwei.checkhelper.CheckHelper;

class HomeBottomTabBinder implements CheckHelper.Checker<HomeBottomTabBean, BaseViewHolder> {
    final HomeBottomTabAdapter adapter;

    HomeBottomTabBinder(HomeBottomTabAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void check(HomeBottomTabBean data, BaseViewHolder holder) {
        // Each state sets the visibility of all three views, so a holder last drawn in the other
        // state comes out fully reset.
        holder.getView(R.id.icon).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
        holder.setImageResource(R.id.icon,data.getIconSelected());
        holder.setText(R.id.tv_name,data.getName());
        // INVISIBLE rather than GONE keeps the big icon's space in the layout, so the tab keeps
        // its size when switching states.
        holder.getView(R.id.big_icon).setVisibility(View.INVISIBLE);
    }

    @Override
    public void unCheck(HomeBottomTabBean data, BaseViewHolder holder) {
        // A tab with a big icon shows only that icon
        if (data.getBigIcon() > 0) {
            holder.getView(R.id.big_icon).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.big_icon,data.getBigIcon());
            holder.getView(R.id.icon).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_name).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.icon).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.icon,data.getIconNormal());
            holder.setText(R.id.tv_name,data.getName());
            holder.getView(R.id.big_icon).setVisibility(View.INVISIBLE);
        }
    }
}
