/*
 * Drives a goods RecyclerView that can mix product rows, native ad rows and an empty placeholder.
 * Each product's getLayout code picks its view type and, in bindGoods, which binder fills it. Once
 * an ad delegate is set, adapter positions are turned into goods indexes by subtracting the ads in
 * front of them. With no goods and an empty view set, the placeholder is the single row. When a
 * header wrapper wraps this adapter, the notify helpers add the header count and notify the
 * wrapper instead. dispatchGoodsClick tells registered listeners and then opens the detail page.
 */
package com.welsatra.card.vip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivity;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.common.AppConstants;
import com.ralradex.base.common.log.Logger;
import com.welsatra.card.vip.nativead.AdItemDelegate;
import com.welsatra.card.vip.nativead.NativeAdDelegate;
import com.welsatra.card.vip.utils.ActivityUtil;
import com.welsatra.card.vip.utils.PriceFormatter;
import com.welsatra.card.vip.utils.RoundedCornersTransform;
import com.welsatra.card.vip.utils.TextHelper;
import com.welsatra.card.vip.widget.BaseViewHolder;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Held by reference, so changes the caller makes appear after a notify. Its indexes differ
     * from adapter positions once ads are mixed in.
     */
    List<MultiPlatformGoods> goods;

    // null 如果没有头部，或者创建sub adapter之前
    MyHeaderAndFooterWrapper headerWrapper = null;
    private LayoutType layoutType;

    /**
     * Created on the first addOnItemClickListener; null means nobody listens.
     */
    private List<GoodsClickListener> goodsClickListeners;

    /**
     * keyword and source stay null until set and are only passed on to the detail page in
     * dispatchGoodsClick.
     */
    private String keyword;
    private String source;
    /**
     * Ad delegate, null until setExtraHelper; while it is null every position is a goods index.
     */
    private AdItemDelegate extraHelper;
    DecimalFormat priceFormat = new DecimalFormat("0.0");
    /**
     * Placeholder row; without it an empty goods list shows zero rows.
     */
    private View emptyView;

    /**
     * No ad delegate or header wrapper is set here, and each row's layout comes from the item's
     * getLayout.
     */
    public GoodsListAdapter(@NonNull List<MultiPlatformGoods> goods, LayoutType type) {
        this.goods = goods;
        this.layoutType = type;
    }

    /**
     * Listeners are appended, duplicates included, and called in the order added.
     */
    public void addOnItemClickListener(GoodsClickListener listener) {
        if (null == goodsClickListeners) {
            goodsClickListeners = new ArrayList<>();
        }
        this.goodsClickListeners.add(listener);
    }
    /**
     * position is a goods index, already corrected for ads by onBindViewHolder.
     */
    public void bindGoods(final BaseViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final MultiPlatformGoods item = goods.get(position);
        // A new listener per bind captures this row's goods index.
        holder.itemView.setOnClickListener(new GoodsItemClickListener(this,context,position));
        ImageView coverView = (ImageView) holder.getView(R.id.iv_product_cover);
        String url = item.getThumbnail();
        if (url != null) {
            if (!url.contains("http")) {
                url = "https:" + url;
            }
            com.bumptech.glide.DrawableTypeRequest<String> request = Glide.with(context).load(url);
            request.placeholder(R.drawable.place_holder_product);
            request.bitmapTransform(new RoundedCornersTransform(context, 10));
            request.dontAnimate();
            request.into(coverView);
        } else {
            // Clearing stops an earlier load from landing in this recycled row and removes its old
            // image.
            Glide.clear(coverView);
            coverView.setImageDrawable(null);
        }
        holder.setText(R.id.tv_product_sale_count, "已售" + item.getSalesCount());
        holder.setText(R.id.tv_preference_price, item.getShopTitle());

        // FIFTY, FOOTER and any code not listed fall through to the linear binder.
        if (LayoutType.Zero.layout == item.getLayout()) {
            bindZeroItem(holder, item);
        } else if (LayoutType.GRID.layout == item.getLayout()) {
            bindGridItem(holder, item);
        } else if (LayoutType.LINEAR.layout == item.getLayout()) {
            Logger.debug("=============", "position " + position);
            bindLinearItem(holder, item);
        } else if (LayoutType.ZeroInAggregatePage.layout == item.getLayout()) {
            bindAggregateItem(holder, item);
        } else {
            bindLinearItem(holder, item);
        }

    }

    @Override
    public int getItemCount() {
        // The empty state reports one row, for the placeholder.
        if (isEmptyState()) {
            return 1;
        }
        int size = goods.size();
        int count = 0;
        // Whatever getRealPosition returns for the goods count is added as extra rows; for example
        // 10 goods and a returned 2 give 12.
        if (extraHelper != null) {
            count = extraHelper.getRealPosition(size);
        }

        return size + count;
    }

    public interface GoodsClickListener {
        void onGoodsClick(MultiPlatformGoods goods);
    }


    @Override
    public int getItemViewType(int position) {
        if (isEmptyState()) {
            return LayoutType.EMPTY_VIEW.layout;
        }

        // A position holding a loaded ad takes the delegate's view type.
        if (extraHelper != null && extraHelper.isAdLoaded(position)) {
            return extraHelper.getItemViewType(position);
        }
        int p = position;
        // Other positions shift back by the ads before them; for example position 7 with 2 ads
        // earlier reads goods index 5.
        if (extraHelper != null) {
            p -= extraHelper.countAdsBefore(position);
        }
        return getLayoutAt(p);
    }

    /**
     * Aggregate-page row: a share icon sits in front of the name, and three price lines show the
     * coupon, the original price and the first-order rebate.
     */
    private void bindAggregateItem(BaseViewHolder holder, MultiPlatformGoods item) {
        final Context context = holder.itemView.getContext();

        // The leading space is the character the ImageSpan replaces over range 0 to 1. The
        // drawable needs bounds, or it draws at zero size.
        SpannableString spanString = new SpannableString(" " + item.getGoodsName());
        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_share_brown);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spanString.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_goods_name, spanString);

        TextView goodsPrice = (TextView) holder.getView(R.id.tv_goods_price);

        TextView couponValue = (TextView) holder.getView(R.id.tv_coupon_value);
        TextView bcbuyPrice = (TextView) holder.getView(R.id.tv_first_order_rebate);

        // A zero coupon hides the badge, and the other branch sets it visible again on recycled
        // rows.
        if (item.getCouponAmount() == 0) {
            couponValue.setVisibility(View.GONE);
        } else {
            couponValue.setVisibility(View.VISIBLE);
            couponValue.setText(String.format("券¥%s", PriceFormatter.format(item.getCouponAmount())));
        }

        goodsPrice.setText(String.format("原价¥%s", PriceFormatter.format(item.getDiscountPrice())));
        bcbuyPrice.setText(String.format("首单返¥%s", PriceFormatter.format(item.getNormalPrice())));
    }

    /**
     * Zero-layout row: a price with a sized yen sign, a struck-through discount price followed by
     * the platform's tip text, and the platform icon.
     */
    private void bindZeroItem(BaseViewHolder holder, MultiPlatformGoods item) {
        holder.setText(R.id.tv_goods_name, item.getGoodsName());
        final Context context = holder.itemView.getContext();

        TextView goodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        TextView bcbuyPrice = (TextView) holder.getView(R.id.tv_bcbuy_price);
        ImageView platformIcon = (ImageView) holder.getView(R.id.iv_platform_icon);
        TextView couponValue = (TextView) holder.getView(R.id.tv_coupon_value);

        if (item.getCouponAmount() == 0) {
            couponValue.setVisibility(View.GONE);
        } else {
            couponValue.setVisibility(View.VISIBLE);
            couponValue.setText(String.format("券¥%s", PriceFormatter.format(item.getCouponAmount())));
        }

        // Range 0 to 1 covers only the yen sign, and the price is concatenated unformatted.
        bcbuyPrice.setText(TextHelper.createSizedSpan("¥" + item.getBcbuyPrice(), 0, 1, 14));
        // Strike-through is added to the paint's existing flags.
        goodsPrice.getPaint().setFlags(goodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        goodsPrice.setText(String.format("¥%s %s", item.getDiscountPrice(), context.getString(item.getPlatformTips())));
        platformIcon.setImageResource(item.getPlatformIcon());

    }

    /**
     * 对线性布局的item项进行数据更新
     */
    private void bindLinearItem(BaseViewHolder holder, MultiPlatformGoods item) {
        holder.setText(R.id.tv_goods_name, item.getGoodsName());
        final Context context = holder.itemView.getContext();
        TextView goodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        ImageView platformIcon = (ImageView) holder.getView(R.id.iv_platform_logo);


        // OR-ing the flag changes nothing when a recycled view already has strike-through.
        goodsPrice.getPaint().setFlags(goodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        platformIcon.setImageResource(item.getPlatformIcon());
        goodsPrice.setText(String.format("¥%s %s", item.getDiscountPrice(), context.getString(item.getPlatformTips())));

        TextView couponValue = (TextView) holder.getView(R.id.tv_coupon_value);

        // Both branches set the same price text and differ only in the coupon badge.
        if (item.getCouponAmount() == 0) {
            holder.setText(R.id.tv_bcbuy_price, "¥" + PriceFormatter.format(item.getBcbuyPrice()));
            couponValue.setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_bcbuy_price, "¥" + PriceFormatter.format(item.getBcbuyPrice()));
            couponValue.setVisibility(View.VISIBLE);
            couponValue.setText(String.format("券¥%s", PriceFormatter.format(item.getCouponAmount())));

        }


        // 设置赚钱
        double commission = item.getCommission();
        // Commission is forced visible on every bind and formatted into a string resource.
        holder.getView(R.id.tv_product_reference_commission).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_product_reference_commission, context.getResources().getString(R.string.goods_list_earn_format, PriceFormatter.format(commission)));
    }

    /**
     * Grid row: like the linear row, but the discount price has no platform tip and the commission
     * uses a fixed prefix instead of a string resource.
     */
    private void bindGridItem(BaseViewHolder holder, MultiPlatformGoods item) {
        holder.setText(R.id.tv_goods_name, item.getGoodsName());
        TextView goodsPrice = (TextView) holder.getView(R.id.tv_goods_price);

        goodsPrice.getPaint().setFlags(goodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // getDiscountPrice is printed raw, not through PriceFormatter.
        goodsPrice.setText(String.format("¥%s ", item.getDiscountPrice()));

        TextView couponValue = (TextView) holder.getView(R.id.tv_coupon_value);

        if (item.getCouponAmount() == 0) {
            holder.setText(R.id.tv_bcbuy_price, PriceFormatter.format(item.getBcbuyPrice()));
            couponValue.setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_bcbuy_price, PriceFormatter.format(item.getBcbuyPrice()));
            couponValue.setVisibility(View.VISIBLE);
            couponValue.setText(String.format("¥%s", PriceFormatter.format(item.getCouponAmount())));

        }


        // 设置赚钱
        double commission = item.getCommission();
        holder.getView(R.id.tv_product_reference_commission).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_product_reference_commission, "赚¥ " + PriceFormatter.format(commission));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty check comes first, so the placeholder wins before the delegate or item codes
        // are asked.
        if (isEmptyState()) {
            return new BaseViewHolder(emptyView);
        }
        if (extraHelper != null) {
            // A null holder means the type is not one the delegate creates, so creation falls
            // through to the item layouts.
            BaseViewHolder holder = extraHelper.createViewHolder(parent, viewType);
            if (holder != null) {
                return holder;
            }
        }

        // LINEAR and FIFTY share the list layout, and unknown types also get it in the last
        // branch.
        if (viewType == LayoutType.LINEAR.layout || viewType == LayoutType.FIFTY.layout) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_list_sub, parent, false));
        } else if (viewType == LayoutType.Zero.layout) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_zero, parent, false));
        } else if (viewType == LayoutType.GRID.layout) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_list_grid, parent, false));
        } else if (viewType == LayoutType.ZeroInAggregatePage.layout) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_in_aggregate_page, parent, false));
        } else if(viewType == LayoutType.FOOTER.layout) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_more, parent, false));
        }else {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_list_sub, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (isEmptyState()) {
            // empty state 不需要绑定
            return;
        }

        // A true return means the delegate bound the row itself, as an ad, and nothing more is
        // done.
        if (extraHelper != null && extraHelper.bindViewHolder(this, holder, position)) {
            return;
        }

        // Mapped to a goods index the same way getItemViewType does, so the row's type and data
        // come from the same item.
        int p = position;

        if (extraHelper != null) {
            p -= extraHelper.countAdsBefore(position);
        }
        bindGoods(holder, p);
    }


    public interface LoadStateListener {
        void onLoadStart();

        void onLoadEnd();
    }

    /**
     * 设置广告辅助，adsEnabled 不参与判断
     */
    public void setExtraHelper(boolean adsEnabled, AppConstants.AdStyle adStyle, String location) {
        // Each call replaces any earlier delegate, along with its state, with one for the given
        // location and style. Row counts and types only change on screen after a notify.
        extraHelper = new NativeAdDelegate(location, adStyle);
    }

    /**
     * 有header时刷新外层wrapper，否则刷新自身
     */
    public void notifyDataChanged() {

        if (headerWrapper != null) {
            headerWrapper.notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }


    /**
     * 如果有header，调用此函数，传入的参数值跟dataList的id一样，不用加上有header的偏移量
     */
    public void notifyItemInsertedAt(int realIndex) {
        // Example: with 2 headers, goods index 3 is wrapper position 5.
        if (headerWrapper != null) {
            headerWrapper.notifyItemInserted(realIndex + headerWrapper.getHeaderCount());
        } else {
            notifyItemInserted(realIndex);
        }
    }


    public void notifyItemRemovedAt(int realIndex) {
        if (headerWrapper != null) {
            // Same header offset as for insertion.
            headerWrapper.notifyItemRemoved(realIndex + headerWrapper.getHeaderCount());
        } else {
            notifyItemRemoved(realIndex);
        }
    }

    public void notifyItemRangeInsertedAt(int realPosStart, int count) {
        if (headerWrapper != null) {
            // Only the start position is shifted; count passes through unchanged.
            headerWrapper.notifyItemRangeInserted(realPosStart + headerWrapper.getHeaderCount(), count);
        } else {
            notifyItemRangeInserted(realPosStart, count);
        }
    }

    /**
     * realIndex must be a valid goods index; getItemViewType passes the ad-corrected position.
     */
    public int getLayoutAt(int realIndex) {
        MultiPlatformGoods goods = this.goods.get(realIndex);
        return goods.getLayout();
    }


    /**
     * Each value serves both as a RecyclerView view type and as the layout code items return from
     * getLayout, so the values must stay distinct.
     */
    public enum LayoutType {
        LINEAR(1),GRID(3), Zero(2),ZeroInAggregatePage(5),FIFTY(6),FOOTER(189873),EMPTY_VIEW(18723479);

        public final int layout;


        LayoutType(int i) {
            this.layout = i;
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setHeaderWrapper(RecyclerView.Adapter adapter) {
        // Only a MyHeaderAndFooterWrapper is kept; any other adapter, or null, leaves the current
        // wrapper as it was.
        if (adapter instanceof MyHeaderAndFooterWrapper) {
            headerWrapper = (MyHeaderAndFooterWrapper) adapter;
        }

    }

    public RecyclerView.Adapter getHeaderWrapper() {
        // Null until a wrapper has been set.
        return headerWrapper;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    private boolean isEmptyState() {
        // True only when there are no goods and a placeholder is set.
        return goods.size() == 0 && emptyView != null;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 通知点击监听，并打开商品详情页
     */
    void dispatchGoodsClick(Context context,final MultiPlatformGoods item, int position) {
        // Listeners run first, with null entries skipped, even when item is null.
        if (goodsClickListeners != null) {
            for (GoodsClickListener listener : goodsClickListeners) {
                if (null != listener) {
                    listener.onGoodsClick(item);
                }
            }
        }

        if (item != null) {
            // The detail page opens only if the context resolves to a FragmentActivity. Its
            // GoodsRemovalCallback gets this adapter and the clicked goods index.
            FragmentActivity activity = ActivityUtil.asFragmentActivity(context);
            if (activity != null) {
                MultiPlatformGoodsDetailActivity.startWithPageInfo(activity, item.getGoodsId(),
                        item.getContext(), keyword, source, new GoodsRemovalCallback(this,position));
            }
        }
    }
}
