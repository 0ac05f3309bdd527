/*
 * Binds ranked hot-list entries into R.layout.item_hot_list rows through the CommonAdapter base,
 * which supplies mContext and calls convert for each row it binds. Each bind loads the cover image
 * and an optional title icon, and fills the title and heat text. It then sets a trend arrow and a
 * rank badge that comes from the row position. Row clicks go to the package-level
 * HotListClickListener class, built with this adapter and the row's bean.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.SearchRespBean;
import com.welsatra.card.vip.utils.RoundedCornersTransform;
import com.ralradex.base.common.util.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

public class HotListAdapter extends CommonAdapter<SearchRespBean.HotRankBean> {

    private HotListClickListener clickListener;

    public interface HotListClickListener {

    }

    public HotListAdapter(Context context, List<SearchRespBean.HotRankBean> mDatas) {
        super(context, R.layout.item_hot_list, mDatas);
    }

    public void setOnClickListener(HotListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(ViewHolder holder, SearchRespBean.HotRankBean hotRankBean, int position) {

        ImageView goodImage = (ImageView) holder.getView(R.id.image_view);
        // dontAnimate stops a fade-in when a recycled row receives a new image.
        Glide.with(mContext)
                .load(hotRankBean.getImg())
                .bitmapTransform(new RoundedCornersTransform(mContext, 10))
                .dontAnimate()
                .into(goodImage);

        // Visibility is set in both branches because a recycled holder keeps whatever state the
        // previous entry left on the tag view.
        if (!StringUtils.isEmpty(hotRankBean.getTitleIcon())) {
            holder.getView(R.id.list_tag_view).setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(hotRankBean.getTitleIcon())
                    .dontAnimate()
                    .into((ImageView) holder.getView(R.id.list_tag_view));
        } else {
            holder.getView(R.id.list_tag_view).setVisibility(View.GONE);
        }


        ((TextView) holder.getView(R.id.list_title_view))
                .setText(hotRankBean.getTitle());

        ((TextView) holder.getView(R.id.list_heat_value_view))
                .setText(hotRankBean.getHotCount());

        // Trend codes: "1" shows the arrow unrotated and "0" shows it rotated 180 degrees. Any
        // other value, including null, hides it. Rotation is reset to 0 in the first branch
        // because a recycled view may still be turned.
        if ("1".equals(hotRankBean.getHotCountChange())) {
            holder.getView(R.id.hot_rank_change).setVisibility(View.VISIBLE);
            ((ImageView)holder.getView(R.id.hot_rank_change)).setRotation(0);
            ((ImageView)holder.getView(R.id.hot_rank_change)).setImageResource(R.mipmap.icon_rank_arrow);
        } else if ("0".equals(hotRankBean.getHotCountChange())) {
            holder.getView(R.id.hot_rank_change).setVisibility(View.VISIBLE);
            ((ImageView)holder.getView(R.id.hot_rank_change)).setRotation(180);
            ((ImageView)holder.getView(R.id.hot_rank_change)).setImageResource(R.mipmap.icon_rank_arrow);
        } else {
            holder.getView(R.id.hot_rank_change).setVisibility(View.GONE);
        }

        ((TextView) holder.getView(R.id.list_count_value_view))
                .setText(position + 1 + "");
        // The badge is chosen by zero-based position while the label is one-based. For example,
        // position 0 shows "1" on icon_rank_1, and position 4 shows "5" on icon_rank_other.
        if (position == 0) {
            holder.getView(R.id.list_count_value_view).setBackgroundResource(R.mipmap.icon_rank_1);
        } else if (position == 1) {
            holder.getView(R.id.list_count_value_view).setBackgroundResource(R.mipmap.icon_rank_2);
        } else if (position == 2) {
            holder.getView(R.id.list_count_value_view).setBackgroundResource(R.mipmap.icon_rank_3);
        } else if (position >= 3) {
            holder.getView(R.id.list_count_value_view).setBackgroundResource(R.mipmap.icon_rank_other);
        }

        // The name is fully qualified because the nested interface has the same simple name,
        // HotListClickListener. This builds the package-level class and passes it the adapter and
        // this row's bean.
        holder.itemView.setOnClickListener(new com.welsatra.card.vip.adapter.HotListClickListener(this, hotRankBean));

    }
}
