/*
 * Shows up to ten goods from a caller's list as rows with a name and a rounded thumbnail, and
 * reports row clicks to an optional OnItemClickListener. Rows read goodsList by position, so the
 * cap in getItemCount means entries past the tenth are never bound. Clicks pass through
 * ItemClickListener, which holds the position captured at bind time and calls the adapter's
 * listener with the adapter's context.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.utils.RoundedCornersTransform;

import com.bumptech.glide.Glide;

import java.util.List;

public class ZeroShopPageAdapter extends RecyclerView.Adapter<ZeroShopPageAdapter.GoodsViewHolder> {
    private List<MultiPlatformGoods> goodsList;
    private Context context;
    private OnItemClickListener itemClickListener;

    public ZeroShopPageAdapter(Context context, List<MultiPlatformGoods> goodsLit) {
        this.context = context;
        this.goodsList = goodsLit;
    }

    @Override
    public int getItemCount() {
        // The count is capped at ten: a list of 15 shows 10 rows, and a list of 4 shows 4.
        if (goodsList.size() > 10) {
            return 10;
        } else {
            return goodsList.size();
        }
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder goodsViewHolder, int i) {
        MultiPlatformGoods goods = goodsList.get(i);
        goodsViewHolder.nameView.setText(goods.getGoodsName());
        // Any thumbnail containing "http" is used as is; otherwise "https:" is prefixed, which
        // turns a protocol-relative address starting with // into a full one.
        String thumbUrl = goods.getThumbnail().contains("http") ? goods.getThumbnail() : "https:" + goods.getThumbnail();
        com.bumptech.glide.DrawableTypeRequest<String> imageRequestBuilder = Glide.with(context).load(thumbUrl);
        imageRequestBuilder.placeholder(R.drawable.placeholder2);
        // RoundedCornersTransform is built with a value of 3 and applied as the bitmap transform,
        // while placeholder2 shows during loading.
        com.bumptech.glide.load.Transformation[] transformations = {new RoundedCornersTransform(context, 3)};
        imageRequestBuilder.bitmapTransform(transformations);
        imageRequestBuilder.dontAnimate();
        imageRequestBuilder.into(goodsViewHolder.thumbView);

        // The click handler is attached only if a listener was set before this bind; rows bound
        // earlier get one only when they are rebound.
        if (itemClickListener != null) {
            goodsViewHolder.itemView.setOnClickListener(new ItemClickListener(i));
        }
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new GoodsViewHolder(inflater.inflate(R.layout.item_zero_shop_page, parent, false));
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, subtitleView;
        ImageView thumbView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.title);
            thumbView = (ImageView) itemView.findViewById(R.id.thumbnail);
            subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        }
    }

    public class ItemClickListener implements View.OnClickListener {
        /**
         * Fixed at bind time; rebinding the holder replaces the whole listener with one for the
         * new position.
         */
        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Reads the adapter's listener at click time and passes the adapter's context, not the
            // clicked view's.
            itemClickListener.onItemClick(context, position);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(Context context, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
