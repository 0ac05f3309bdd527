/*
 * Binds PDD goods into CommonAdapter rows: a Glide thumbnail, name, struck-through original price,
 * optional coupon label, commission-based share text, buy price, sales tip, mall name and a
 * platform badge. Values come from PddChildBean as strings, so price fields are parsed as floats
 * and formatted with PriceFormatter before display.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.PDDBean;
import com.welsatra.card.vip.utils.PriceFormatter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

public class PddRecyclerAdapter extends CommonAdapter<PDDBean.PddChildBean> {

    public PddRecyclerAdapter(Context context, int layoutId, List<PDDBean.PddChildBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, PDDBean.PddChildBean p, int position) {

        Context context = holder.itemView.getContext();
        ImageView imgView = holder.getView(R.id.image);
        // Glide shows placeholder2 if the thumbnail fails to load, and dontAnimate skips the fade
        // so recycled rows swap images directly.
        com.bumptech.glide.DrawableTypeRequest<String> imageRequestBuilder = Glide.with(mContext).load(p.getGoods_thumbnail_url());
        imageRequestBuilder.error(R.drawable.placeholder2);
        imageRequestBuilder.dontAnimate();
        imageRequestBuilder.into(imgView);

        ((TextView) holder.getView(R.id.goods_name)).setText(p.getGoods_name());
        final TextView bcbuyPrice = holder.getView(R.id.bcbuy_price);

        final TextView oriPriceView = holder.getView(R.id.ori_price);
        // Original price is shown struck through
        oriPriceView.getPaint().setFlags(oriPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The price must be a numeric string, since Float.valueOf throws on anything else,
        // including null.
        oriPriceView.setText(String.format("¥%s %s",PriceFormatter.format(Float.valueOf(p.getPrice())),context.getString(R.string.original)));

        final TextView couponView = holder.getView(R.id.coupon);
        String coupon = p.getCoupon_discount();
        // A null discount or the literal "0" hides the coupon; any other discount shows the coupon
        // price as 券¥ followed by the formatted value.
        if (coupon == null || p.getCoupon_discount().equals("0")) {
            couponView.setVisibility(View.GONE);
        } else {
            couponView.setVisibility(View.VISIBLE);
            String couponStr = PriceFormatter.format(Float.valueOf(p.getCoupon_price()));
            couponView.setText(String.format("券¥%s", couponStr));
        }

        // A missing commission counts as "0", so the share line is still shown; a non-numeric
        // commission makes Float.valueOf throw.
        String commission = null != p.getCommission() ? p.getCommission() : "0";
        float comissionFloat = Float.valueOf(commission);
        holder.getView(R.id.shaer_txt).setVisibility(View.VISIBLE);
        holder.setText(R.id.shaer_txt,context.getResources().getString(R.string.shareearnbcoin, PriceFormatter.format((double) comissionFloat)));

        // The buy price is shown exactly as the bean holds it, with only a ¥ prefix and no
        // formatting.
        holder.setText(R.id.bcbuy_price,"¥"+p.getBcbuy_price());

        if (p.getSales_tip().endsWith("万")){
            holder.setText(R.id.tv_sale, "已售" + p.getSales_tip() + "件");
        }else {
            holder.setText(R.id.tv_sale, "已售" + p.getSales_tip() + "件");
        }

        holder.setText(R.id.tv_title, p.getMall_name());

        ImageView imgPlat = holder.getView(R.id.imgPlat);
        // The badge is the PDD image on every row, as each row here is a PddChildBean.
        imgPlat.setImageResource(R.drawable.goods_platform_pdd);

    }
}
