/*
 * Supplies the tab strip for SubCategoryActivity from its list of HomeTabBean entries. Each entry
 * gets one bold ClipPagerTitleView labelled with its name, and the strip uses a rounded line
 * indicator. Tapping a title goes to a TabClickListener that selects the matching pager page, so
 * tab order must match page order.
 */
package com.welsatra.card.vip.activity;

import android.content.Context;
import android.graphics.Typeface;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.net.bean.HomeTabBean;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.welsatra.card.vip.widget.indicator.util.IndicatorUtils;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.CommonNavigatorAdapter;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.PagerIndicator;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.PagerTitleView;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.util.List;

class SubCategoryTabAdapter extends CommonNavigatorAdapter {
    final SubCategoryActivity activity;
    final List tabs;

    SubCategoryTabAdapter(SubCategoryActivity activity, List tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // The tab count follows the list size, so tabs must not be null.
        return tabs.size();
    }

    @Override
    public PagerTitleView getTitleView(Context context, final int position) {
        ClipPagerTitleView view = new ClipPagerTitleView(context);
        view.setText(((HomeTabBean) tabs.get(position)).getName());
        view.setTextSize(AppContextUtils.dpToPx(14.0F));
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setPadding(0, 0, 0, 0);
        view.setTextColor(activity.getResources().getColor(R.color.gary_999999));
        view.setClipColor(activity.getResources().getColor(R.color.gary_999999));
        // Each title gets its own listener holding its position, so a tap selects exactly that
        // page.
        view.setOnClickListener(new TabClickListener(this, position));
        return view;
    }

    @Override
    public PagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The corner radius of 2 dp is half the 4 dp line height, which gives the 19 dp line fully
        // rounded ends.
        indicator.setLineHeight(IndicatorUtils.dpToPx(context, 4.0));
        indicator.setLineWidth(IndicatorUtils.dpToPx(context, 19.0));
        indicator.setRoundRadius(IndicatorUtils.dpToPx(context, 2.0));
        indicator.setMode(2);
        indicator.setColors(activity.getResources().getColor(R.color.gary_999999));
        return indicator;
    }
}
