/*
 * Fills each goods row of a CommonAdapter list with a thumbnail loaded by Glide, the goods name, a
 * price whose yen sign is drawn smaller, and a struck-through discount price. The discount price
 * is formatted by PriceFormatter and placed into a string resource. Thumbnails may arrive without
 * a scheme and get "https:" put in front.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.welsatra.card.vip.utils.PriceFormatter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

public class CenterNavShopAdapter extends CommonAdapter<MultiPlatformGoods> {
    public CenterNavShopAdapter(Context context, int layoutId, List<MultiPlatformGoods> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MultiPlatformGoods o, int position) {
        ImageView iconView = (ImageView) holder.getView(R.id.iv_coupon_icon);
        TextView bcbuyPriceView = (TextView) holder.getView(R.id.tv_price);
        String url = o.getThumbnail();
        // A null thumbnail clears any pending load and the image the recycled view already shows.
        if (url != null) {
            if (!url.contains("http")) {
                url = "https:" + url;
            }
            com.bumptech.glide.DrawableTypeRequest<String> request = Glide.with(mContext).load(url);
            request.dontAnimate();
            request.into(iconView);
        } else {
            Glide.clear(iconView);
            iconView.setImageDrawable(null);
        }
        holder.setText(R.id.title_text_view, o.getGoodsName());
        // The size comes from a dimension resource in pixels, independent of the view's own text
        // size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(AppContextUtils.getAppResources()
                .getDimensionPixelSize((R.dimen.prefix_price_text_size)));

        // getBcbuyPrice is concatenated as is, not passed through PriceFormatter.
        SpannableString prefixSpan = new SpannableString("¥" + o.getBcbuyPrice());
        // Range 0 to 1 covers only the yen sign, so the digits keep the view's text size.
        prefixSpan.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bcbuyPriceView.setText(prefixSpan);

        TextView priceView = (TextView) holder.getView(R.id.tv_cost_price);
        // This adds strike-through to the existing flags.
        priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        // PriceFormatter output fills the placeholder of the goods_price_format string.
        priceView.setText(priceView.getContext().getResources().getString(R.string.goods_price_format,
                PriceFormatter.format(o.getDiscountPrice())));

    }
}
