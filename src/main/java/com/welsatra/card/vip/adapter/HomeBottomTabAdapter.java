/*
 * Shows bottom tab beans in rows inflated from the tab bar item layout. Each bind is handed to a
 * SingleCheckHelper, on which the constructor registers a HomeBottomTabBinder for the bean class.
 * This adapter only supplies the tab at each position, the holder and its root view; what each row
 * shows is left to the helper and binder.
 */
package com.welsatra.card.vip.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.HomeBottomTabBean;
import com.welsatra.card.vip.widget.BaseViewHolder;
import com.luwei.checkhelper.SingleCheckHelper;

import java.util.List;

public class HomeBottomTabAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<HomeBottomTabBean> tabs;

    private SingleCheckHelper multiTypeAdapter;




    public HomeBottomTabAdapter(List<HomeBottomTabBean> tabs, SingleCheckHelper multiTypeAdapter) {
        this.tabs = tabs;
        this.multiTypeAdapter = multiTypeAdapter;
        // Registration runs in the constructor, before any bind can happen, and a null helper
        // throws NullPointerException here.
        this.multiTypeAdapter.register(HomeBottomTabBean.class, new HomeBottomTabBinder(this));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        HomeBottomTabBean tab = tabs.get(position);
      // The bean, the holder and the row's root view all go to the helper in one call.
      multiTypeAdapter.bind(tab,holder,holder.itemView);

    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_bottom_tab_bar, viewGroup, false);
        // Every row uses the same layout, whatever the view type.
        return new BaseViewHolder(inflate);

    }
}
