package com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base;

import java.util.List;

/**
 * The mark under the selected title. It gets the titles' positions after each layout and follows
 * the pager's scroll.
 */
public interface PagerIndicator {

    void onPositionDataProvide(List<PositionData> positions);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
