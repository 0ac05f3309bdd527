/*
 * Builds the home page's tab strip from the fragment's tabs list. getCount sizes the strip by that
 * list, getIndicator draws the underline, and getTitleView makes one bold title per tab, wired to
 * a TabClickListener that pages the main pager. Title and indicator colors come from the first top
 * banner's getTabFontColor when there is one, and otherwise from the color_tab_selected resource.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.welsatra.card.vip.bean.BannerBean;
import com.welsatra.card.vip.net.bean.HomeDataRespBean;
import com.welsatra.card.vip.net.bean.HomeTabBean;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.welsatra.card.vip.widget.indicator.util.IndicatorUtils;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.CommonNavigatorAdapter;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.PagerIndicator;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.PagerTitleView;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

class HomeTabAdapter
  extends CommonNavigatorAdapter
{
  final HomeFragment fragment;
  final HomeDataRespBean bean;

  HomeTabAdapter(HomeFragment paramHomeFragment, HomeDataRespBean paramHomeDataRespBean)
  {
    this.fragment = paramHomeFragment;
    this.bean = paramHomeDataRespBean;
  }
  
  @Override
  public int getCount()
  {
    // This is read on every call, so it follows the fragment's current tabs, and getTitleView
    // indexes that same list by position.
    return this.fragment.tabs.size();
  }
  
  @Override
  public PagerIndicator getIndicator(Context paramContext)
  {
    LinePagerIndicator localLinePagerIndicator = new LinePagerIndicator(paramContext);
    localLinePagerIndicator.setLineHeight(IndicatorUtils.dpToPx(paramContext, 4.0D));
    localLinePagerIndicator.setLineWidth(IndicatorUtils.dpToPx(paramContext, 19.0D));
    localLinePagerIndicator.setRoundRadius(IndicatorUtils.dpToPx(paramContext, 2.0D));
    localLinePagerIndicator.setMode(2);
    // A null banner list and an empty one both fall back to color_tab_selected; only a non-empty
    // list uses the first banner's color. Color.parseColor throws IllegalArgumentException when
    // that string is not a valid color.
    if (this.bean.getTopBanner() != null)
    {
      if (this.bean.getTopBanner().size() != 0) {
        localLinePagerIndicator.setColors(new Integer[] { Integer.valueOf(Color.parseColor(((BannerBean)this.bean.getTopBanner().get(0)).getTabFontColor())) });
      } else {
        localLinePagerIndicator.setColors(new Integer[] { Integer.valueOf(this.fragment.getResources().getColor(R.color.color_tab_selected)) });
      }
    }
    else {
      localLinePagerIndicator.setColors(new Integer[] { Integer.valueOf(this.fragment.getResources().getColor(R.color.color_tab_selected)) });
    }
    return localLinePagerIndicator;
  }
  
  @Override
  public PagerTitleView getTitleView(Context paramContext, int paramInt)
  {
    ClipPagerTitleView localClipPagerTitleView = new ClipPagerTitleView(paramContext);
    localClipPagerTitleView.setText(((HomeTabBean)this.fragment.tabs.get(paramInt)).getName());
    localClipPagerTitleView.setTextSize(AppContextUtils.dpToPx(14.0F));
    localClipPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
    localClipPagerTitleView.setPadding(0, 0, 0, 0);
    if (this.bean.getTopBanner() != null)
    {
      if (this.bean.getTopBanner().size() != 0)
      {
        // The same banner color is set as both the normal and the clip color, so selected and
        // unselected titles draw in one color.
        localClipPagerTitleView.setTextColor(Color.parseColor(((BannerBean)this.bean.getTopBanner().get(0)).getTabFontColor()));
        localClipPagerTitleView.setClipColor(Color.parseColor(((BannerBean)this.bean.getTopBanner().get(0)).getTabFontColor()));
      }
      else
      {
        localClipPagerTitleView.setTextColor(this.fragment.getResources().getColor(R.color.color_tab_selected));
        localClipPagerTitleView.setClipColor(this.fragment.getResources().getColor(R.color.color_tab_selected));
      }
    }
    else
    {
      localClipPagerTitleView.setTextColor(this.fragment.getResources().getColor(R.color.color_tab_selected));
      localClipPagerTitleView.setClipColor(this.fragment.getResources().getColor(R.color.color_tab_selected));
    }
    // Each title keeps its own position, so a tap on title 2 moves the main pager to page 2.
    localClipPagerTitleView.setOnClickListener(new TabClickListener(this, paramInt));
    return localClipPagerTitleView;
  }
}
