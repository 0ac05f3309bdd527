/*
 * Goods list adapter that mixes divider rows in among the goods. getLayoutAt maps a DividerItem to
 * the FOOTER layout value, and onCreateViewHolder inflates the divider layout for that value and a
 * zero-goods linear layout for LINEAR. bindGoods skips dividers, and every other case goes to
 * GoodsListAdapter.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.DividerItem;
import com.welsatra.card.vip.widget.BaseViewHolder;

import java.util.List;

class ZeroGoodsListAdapter
  extends GoodsListAdapter
{
  final ZeroGoodsListFragment fragment;

  ZeroGoodsListAdapter(ZeroGoodsListFragment paramZeroGoodsListFragment, List paramList, GoodsListAdapter.LayoutType paramLayoutType)
  {
    super(paramList, paramLayoutType);
    this.fragment = paramZeroGoodsListFragment;
  }
  
  @Override
  public void bindGoods(BaseViewHolder paramBaseViewHolder, int paramInt)
  {
    // Divider rows carry no goods data to bind
    if ((this.fragment.goods.get(paramInt) instanceof DividerItem)) {
      return;
    }
    super.bindGoods(paramBaseViewHolder, paramInt);
  }
  
  @Override
  public int getLayoutAt(int paramInt)
  {
    if ((this.fragment.goods.get(paramInt) instanceof DividerItem))
    {
      return GoodsListAdapter.LayoutType.FOOTER.layout;
    }
    return super.getLayoutAt(paramInt);
  }
  
  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    // Because dividers reuse the FOOTER value, any row the base class itself maps to FOOTER also
    // gets the divider layout.
    if (paramInt == GoodsListAdapter.LayoutType.FOOTER.layout) {
      return new BaseViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_zero_goods_divider, paramViewGroup, false));
    }
    if (paramInt == GoodsListAdapter.LayoutType.LINEAR.layout) {
      return new BaseViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_zero_goods_linear, paramViewGroup, false));
    }
    return super.onCreateViewHolder(paramViewGroup, paramInt);
  }
}
