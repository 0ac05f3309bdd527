/*
 * Binds each image address string of a RecyclerView list to the R.id.img ImageView of its row,
 * loading it with Glide after giving addresses without a scheme an https: prefix.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.widget.ImageView;

import com.welsatra.card.vip.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

class GoodsImageAdapter extends CommonAdapter<String> {
    final BaseGoodsDetailsFragment fragment;

    GoodsImageAdapter(BaseGoodsDetailsFragment fragment, Context context, int layoutId,
                      List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, String vo, int position) {

        String url = vo;
        // Any value containing http anywhere is used as is; a protocol-relative value that starts
        // with two slashes becomes an https address once the prefix is added.
        if (!vo.contains("http")) {
            url = "https:" + vo;
        }
        Glide.with(holder.itemView.getContext()).load(url)
                .into((ImageView) holder.getView(R.id.img));
    }
}
