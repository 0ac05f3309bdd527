/*
 * Shows banner images in R.layout.item_recycle_view_image_layout rows and forwards image taps,
 * with the banner and its position, to an optional ImageClickListener.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.BannerBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageAdapter extends CommonAdapter<BannerBean> {

    private ImageClickListener clickListener;

    public interface ImageClickListener {
        public void onImageClick(BannerBean banner, int position);
    }

    public ImageAdapter(Context context, List<BannerBean> mDatas) {
        super(context, R.layout.item_recycle_view_image_layout, mDatas);
    }

    public void setOnClickListener(ImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final BannerBean banner, final int position) {
        // A null image becomes an empty string so contains() cannot throw. Any value without
        // "http", such as a protocol-relative "//host/path", gets "https:" prepended.
        String imgUrl = banner.getImg() == null ? "" : banner.getImg();
        if (!imgUrl.contains("http")) {
            imgUrl = "https:" + imgUrl;
        }

        ImageView imageView = (ImageView) holder.getView(R.id.detailImg);
        final String finalImgUrl = imgUrl;
        // The listener field is read at tap time, not at bind time, so setting it after binding
        // still takes effect. The position passed is the one captured when the row was bound.
        imageView.setOnClickListener(v -> {
            if(clickListener != null) {

                clickListener.onImageClick(banner, position);
            }
        });

        Glide.with(mContext)
                .load(finalImgUrl)
                .dontAnimate()
                .into(imageView);


    }
}
