/*
 * Binds GoodsResp products into rows of a caller-chosen layout, which must contain every view id
 * looked up in convert. Each row gets a picture, title, struck-through original price, commission,
 * optional coupon, final price, 30-day sales and shop name with a fixed platform icon. One
 * DecimalFormat is built in the constructor and reused for the sales figure on every bind.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.net.bean.jd.GoodsResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class JDAdapterList extends CommonAdapter<GoodsResp> {

    DecimalFormat priceFormat;

    public JDAdapterList(Context context, int layoutId, List<GoodsResp> mDatas) {
        super(context, layoutId, mDatas);
        // Pattern "0.0" keeps one decimal place, so 1.2345 formats as "1.2".
        priceFormat = new DecimalFormat("0.0");
    }

    @Override
    protected void convert(ViewHolder viewHolder, GoodsResp goodsResp, int i) {
        Context context = viewHolder.itemView.getContext();
        ImageView imageViewGoods = (ImageView) viewHolder.getView(R.id.iv_goods_pic);
        // An empty image list loads an empty model, so only the placeholder shows; otherwise the
        // first image's URL is used. getImageInfo() and its image list must be non-null here.
        if(goodsResp.getImageInfo().getImageList().length==0){
            Glide.with(mContext).load("").placeholder(R.drawable.ic_placeholder).dontAnimate().into(imageViewGoods);
        }else {
            Glide.with(mContext).load(goodsResp.getImageInfo().getImageList()[0].getUrl()).placeholder(R.drawable.ic_placeholder).dontAnimate().into(imageViewGoods);

        }
        ((TextView) viewHolder.getView(R.id.tv_title)).setText(goodsResp.getSkuName());
        TextView originalPriceView = (TextView) viewHolder.getView(R.id.tv_goods_price_original);
        originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        originalPriceView.setText(String.format("¥%s %s", goodsResp.getPrice(), context.getString(R.string.amz_cps_label_original)));

        viewHolder.getView(R.id.tv_goods_commission).setVisibility(View.VISIBLE);
        viewHolder.setText(R.id.tv_goods_commission, context.getResources().getString(R.string.amz_text_goods_commission, goodsResp.getCommission()));
        TextView tvDiscountPrice = (TextView) viewHolder.getView(R.id.tv_discount_price);
        TextView tvBcbuyPrice = (TextView) viewHolder.getView(R.id.tv_guo_mei_price);

        // Only the exact string "0" hides the coupon label. Any other value, including null, shows
        // it as a coupon amount.
        if("0".equals(goodsResp.getCouponPrice())) {
            tvDiscountPrice.setVisibility(View.GONE);
        } else {
            tvDiscountPrice.setVisibility(View.VISIBLE);
            tvDiscountPrice.setText(String.format("券¥%s", goodsResp.getCouponPrice()));
        }
        tvBcbuyPrice.setText("¥" + goodsResp.getBcbuyPrice());
        // Counts under 10000 are printed as-is. Larger counts are divided by 10000 and shown in
        // units of ten thousand; for example, 12345 becomes 1.2345 and prints "已售1.2万件".
        if(goodsResp.getInOrderCount30Days() < 10000) {
            viewHolder.setText(R.id.tv_sale_count, "已售" + goodsResp.getInOrderCount30Days() + "件");
        } else {
            viewHolder.setText(R.id.tv_sale_count, "已售" + priceFormat.format(goodsResp.getInOrderCount30Days() / 10000f) + "万件");
        }
        // 店铺信息显示
        ((ImageView)viewHolder.getView(R.id.image_bc_shop)).setImageResource(R.mipmap.icon_platform_jd);
        viewHolder.setText(R.id.text_bc_shop, goodsResp.getShopInfo().getShopName());
    }
}
