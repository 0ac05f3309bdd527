/*
 * Image list adapter for the goods details page. Each row binds one image address string, loaded
 * with Glide into the row's iv_goods_pic view.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.R;
import android.content.Context;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

class TabImageAdapter
  extends CommonAdapter<String>
{
  final BaseZeroGoodsDetailsFragment fragment;

  TabImageAdapter(BaseZeroGoodsDetailsFragment paramBaseZeroGoodsDetailsFragment, Context paramContext, int paramInt, List paramList)
  {
    super(paramContext, paramInt, paramList);
    this.fragment = paramBaseZeroGoodsDetailsFragment;
  }
  
  @Override
  protected void convert(ViewHolder paramViewHolder, String paramString, int paramInt)
  {
    String str = paramString;
    // Protocol-relative image URLs get an explicit https scheme
    if (!paramString.contains("http"))
    {
      str = "https:" + paramString;
    }
    Glide.with(paramViewHolder.itemView.getContext()).load(str).into((ImageView)paramViewHolder.getView(R.id.iv_goods_pic));
  }
}
