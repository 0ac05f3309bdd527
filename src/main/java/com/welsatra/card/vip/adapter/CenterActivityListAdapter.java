/*
 * Binds banner entries to image rows. Each row loads the banner's image path with Glide, after
 * prefixing it with the server base URL and a fixed API path. Each row also gets a
 * CenterActivityClickListener carrying this adapter and the row's position. Rows come from the
 * layout id passed in, which must contain the iv_coupon_icon image view.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.BannerBean;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.widget.BaseViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

public class CenterActivityListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private int layoutResId;
    private List<BannerBean> banners;
    /**
     * Package-visible and null until setItemListener is called.
     */
    ItemClickListener itemListener;

    public CenterActivityListAdapter(Context context, int layoutResId, List<BannerBean> banners) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.banners = banners;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    /**
     * 设置监听
     */
    public void setItemListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_coupon_icon);
        // getImg is taken as a relative path; for example "/a.png" becomes SERVER_URL +
        // "/bc/v1/a.png".
        String url = AppConstants.SERVER_URL + "/bc/v1" + banners.get(position).getImg();
        com.bumptech.glide.DrawableTypeRequest<String> request = Glide.with(context).load(url);
        // dontAnimate drops Glide's fade, so recycled rows switch images at once.
        request.dontAnimate();
        request.into(imageView);

        // A new listener on every bind captures the position of the row now being shown.
        holder.itemView.setOnClickListener(new CenterActivityClickListener(this,position));
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(layoutResId, parent, false);
        return new BaseViewHolder(view);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
