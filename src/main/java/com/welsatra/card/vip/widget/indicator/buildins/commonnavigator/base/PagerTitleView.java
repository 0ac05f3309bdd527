package com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base;

/**
 * One title of the tab strip. The navigator tells it how far it is selected while the pager moves:
 * 0 = not selected, 1 = fully selected; leftToRight says from which side the selection arrives.
 */
public interface PagerTitleView {

    void onSelectionProgress(float fraction, boolean leftToRight);

    /**
     * Left edge of the title's content (its text), relative to the view.
     */
    int getContentLeft();

    /**
     * Right edge of the title's content (its text), relative to the view.
     */
    int getContentRight();
}
