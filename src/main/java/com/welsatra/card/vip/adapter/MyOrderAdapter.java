/*
 * Shows order records in R.layout.item_my_order_list_layout rows with goods image, order id,
 * settle time, status with its income figure, description, pay price and pay time.
 * onBindViewHolder hands all field binding to bindOrder, then attaches a copy-button listener
 * built with this adapter and the holder. The context field is captured from the parent in
 * onCreateViewHolder, while bindOrder uses the item view's own context. Each bind sets or clears
 * every view it touches, since holders are reused between orders.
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
import com.welsatra.card.vip.bean.CpsOrderRespon;
import com.welsatra.card.vip.ordering.SortCode;
import com.welsatra.card.vip.utils.RoundedCornersTransform;
import com.welsatra.card.vip.widget.BaseViewHolder;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<CpsOrderRespon.RecordsBean> orders;
    Context context;
    /**
     * Holds the URL computed by the latest bind that had an image, so it reflects only the most
     * recently bound row.
     */
    private String imageUrl;

    /**
     * The list is kept by reference, so getItemCount and binding follow later changes to it.
     */
    public MyOrderAdapter(@NonNull List<CpsOrderRespon.RecordsBean> orders) {
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CpsOrderRespon.RecordsBean order = orders.get(position);
        bindOrder(holder, order);

        // Attached after bindOrder on every bind, passing this adapter and the holder rather than
        // the order itself.
        holder.setOnClickListener(R.id.order_list_copy_btn, new OrderCopyClickListener(this, holder));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stores the parent's context in the shared field each time a holder is created; bindOrder
        // reads its own context instead.
        context = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_order_list_layout, parent, false));
    }

    private void bindOrder(BaseViewHolder holder, CpsOrderRespon.RecordsBean order) {
        Context context = holder.itemView.getContext();

        holder.setText(R.id.tv_title, order.getOrderId());

        String orderScources =  order.getGoodsImg();
        if(orderScources != null ) {
            if (orderScources.startsWith("http")) {
                this.imageUrl = order.getGoodsImg();
            } else {
                this.imageUrl = "https://" + order.getGoodsImg();
            }
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .bitmapTransform(new RoundedCornersTransform(context, 10))
                    .dontAnimate()
                    .into((ImageView) holder.getView(R.id.iv_goods_pic));
        } else {
            // With no image, any pending Glide load into this recycled view is cancelled and the
            // view is blanked, so the previous order's picture cannot show or arrive late.
            ImageView goodsImage = (ImageView) holder.getView(R.id.iv_goods_pic);
            Glide.clear(goodsImage);
            goodsImage.setImageDrawable(null);
        }

        String status = order.getBcbuyStatus();
        Logger.log("MyOrderAdapter", "status:" + status + " ,订单编号:" + order.getOrderId());
        // The settle time is shown only when present, passed as the argument of the label format
        // string.
        if(order.getSettleTime() != null) {
            holder.setVisible(R.id.order_list_settle_time, true);
            holder.setText(R.id.order_list_settle_time, context.getResources().getString(R.string.text_order_settle_time_label, order.getSettleTime()));
        } else {
            holder.setShown(R.id.order_list_settle_time, false);
        }

        // Status is matched with equals on the known codes, so a null status reaches only the last
        // branch. An unknown non-null status also reaches the last branch and clears the status views.
        if(SortCode.OrderBcbuyStatusCodes.INVALID.getCode().equals(status)) {
            holder.setTextRes(R.id.order_list_status, R.string.text_order_status_invalid);
            holder.setTextColor(R.id.order_list_status, context.getResources().getColor(R.color.color_text_gray));
            holder.setVisible(R.id.order_list_balance_label, false);
        } else if(SortCode.OrderBcbuyStatusCodes.PREDICTED.getCode().equals(status)) {
            holder.setVisible(R.id.order_list_balance_label, true);
            holder.setTextRes(R.id.order_list_status, R.string.text_order_status_prediction);
            holder.setTextColor(R.id.order_list_status, context.getResources().getColor(R.color.compat_holo_green_light));
            holder.setText(R.id.order_list_balance_label, context.getResources().getString(R.string.text_order_details_prediction_income_label, order.getPredictBalance()));
        } else if(SortCode.OrderBcbuyStatusCodes.SETTLED.getCode().equals(status)) {
            holder.setVisible(R.id.order_list_balance_label, true);
            holder.setTextRes(R.id.order_list_status, R.string.text_order_status_settle);
            holder.setTextColor(R.id.order_list_status, context.getResources().getColor(R.color.compat_holo_green_light));
            holder.setText(R.id.order_list_balance_label, context.getResources().getString(R.string.text_order_details_rebate_income_label, order.getSettleBalance()));
        } else {
            holder.setVisible(R.id.order_list_balance_label, false);
            holder.setText(R.id.order_list_status, "");
        }

        if(StringUtils.isEmpty(order.getOrderDesc())) {
            holder.getView(R.id.order_list_desc_text).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.order_list_desc_text).setVisibility(View.VISIBLE);
            holder.setText(R.id.order_list_desc_text, order.getOrderDesc());
        }
        holder.setText(R.id.order_list_pay_price_label, context.getResources().getString(R.string.text_order_details_pay_price_label, order.getPayPrice()));
        // Runs after the status branch, so when pay price and predicted balance are both exactly
        // "0", both labels are overwritten with "--". The prediction format is used even for
        // settled orders, and the balance label's visibility set above is left unchanged.
        if("0".equals(order.getPayPrice()) && "0".equals(order.getPredictBalance())) {
            holder.setText(R.id.order_list_pay_price_label, context.getResources().getString(R.string.text_order_details_pay_price_label, "--"));
            holder.setText(R.id.order_list_balance_label, context.getResources().getString(R.string.text_order_details_prediction_income_label, "--"));
        }

        // Pay time is written on every bind, whatever the status.
        holder.setText(R.id.order_list_pay_time_label, context.getResources().getString(R.string.text_order_details_pay_time_label, order.getPayTime()));


    }
}
