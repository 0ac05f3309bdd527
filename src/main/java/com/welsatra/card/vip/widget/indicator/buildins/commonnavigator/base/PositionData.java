package com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base;

/**
 * Where one title sits in the strip, in the strip's coordinates: its view bounds and the bounds of
 * its content (text).
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    public int width() {
        return right - left;
    }

    public int centerX() {
        return left + width() / 2;
    }
}
