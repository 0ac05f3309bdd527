/*
 * Overrides nested pre-fling dispatch so the fling is offered to the header layout's parent, with
 * the header as target, not to the view given to the helper. It returns the parent's answer, or
 * false when nested scrolling is disabled or the header has no parent.
 */
package com.welsatra.card.vip.widget;

import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewParentCompat;
import android.view.View;
import android.view.ViewParent;

class NestedFlingHelper extends NestedScrollingChildHelper {

    final NestedStickerHeaderLayout header;

    NestedFlingHelper(NestedStickerHeaderLayout nestedStickerHeaderLayout, View view) {
        super(view);
        header=nestedStickerHeaderLayout;
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = header.getParent();
            if (parent != null) {
                return ViewParentCompat.onNestedPreFling(parent, header,
                        velocityX, velocityY);
            }
        }
        return false;
    }
}
