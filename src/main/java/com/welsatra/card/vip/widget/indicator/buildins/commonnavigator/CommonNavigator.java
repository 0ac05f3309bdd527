/*
 * Builds the strip from the adapter's title views and indicator, records each title's bounds after
 * every layout, and turns pager callbacks into a selection fraction for every title plus a
 * horizontal scroll that follows the position. The pager state kept is a fractional
 * currentPosition (1.25 means a quarter of the way from page 1 to page 2), the selected and
 * previous indexes, and the scroll state. build runs from setAdapter, notifyDataSetChanged or the
 * adapter's observer; positions fill only in onLayout, so the indicator and scrolling get title
 * bounds only after the first layout.
 */
package com.welsatra.card.vip.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.CommonNavigatorAdapter;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.PagerIndicator;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.PagerTitleView;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.base.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of titles with an indicator, built from a {@link CommonNavigatorAdapter} and
 * driven by a MagicIndicator that follows a ViewPager. In adjust mode the titles share the width
 * equally; otherwise each title takes its own width and the strip scrolls to keep the selected
 * title centred.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean skimOver;
    private int otherMargin;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private PagerIndicator indicator;
    /**
     * One entry per child of the title container, in child order; empty between a build and the
     * next layout.
     */
    private final List<PositionData> positions = new ArrayList<>();

    private int selectedIndex;
    /**
     * The selection before the latest one; while settling, only it and selectedIndex may light up
     * unless skimOver is on.
     */
    private int lastIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private float currentPosition;

    /**
     * Any data change reported by the adapter rebuilds the whole strip.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * true: the titles share the strip's width equally and do not scroll. Applies from the next
     * build (setAdapter / notifyDataSetChanged).
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * true: while the pager jumps over several pages, every title passed on the way lights up in
     * turn; false: only the titles left and reached change.
     */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /**
     * Margin in px put on both sides of every title, i.e. the gap around each title.
     */
    public void setOthertMargin(int margin) {
        this.otherMargin = margin;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Passing the same adapter again does not rebuild; call notifyDataSetChanged for that.
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A null adapter still runs build, which leaves the navigator empty.
        build();
    }

    /**
     * Rebuilds all titles and the indicator from the adapter.
     */
    public void notifyDataSetChanged() {
        build();
    }

    private void build() {
        removeAllViews();
        positions.clear();
        scrollView = null;
        titleContainer = null;
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        // With no scroll view in adjust mode, scrollToPosition returns at once.
        if (adjustMode) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            // The content frame is stretched to the strip's width when the titles are narrower
            // than it.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            PagerTitleView title = adapter.getTitleView(context, i);
            // Title entries that are not Views are skipped and get no slot.
            if (!(title instanceof View)) {
                continue;
            }
            // Equal weights share the space left after margins: 3 titles in 900 px with margin 10
            // leave 840 px, so each title is 280 px wide.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.leftMargin = otherMargin;
            lp.rightMargin = otherMargin;
            titleContainer.addView((View) title, lp);
        }

        // Added after the title container, so the indicator is drawn over the titles.
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Keeps the selection inside the new count: 5 with 3 titles becomes 2, and any selection
        // with no titles becomes 0.
        if (selectedIndex >= count) {
            selectedIndex = Math.max(0, count - 1);
        }
        lastIndex = selectedIndex;
        currentPosition = selectedIndex;
        applyTitles();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        // Bounds are read again on every layout, relative to the title container; contentLeft and
        // contentRight add the title's own content offsets when it reports them.
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = child.getLeft();
            data.top = child.getTop();
            data.right = child.getRight();
            data.bottom = child.getBottom();
            if (child instanceof PagerTitleView) {
                data.contentLeft = child.getLeft() + ((PagerTitleView) child).getContentLeft();
                data.contentRight = child.getLeft() + ((PagerTitleView) child).getContentRight();
            } else {
                data.contentLeft = data.left;
                data.contentRight = data.right;
            }
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            // Re-places the indicator at the current position, e.g. 2.4 becomes onPageScrolled(2,
            // 0.4, 0).
            int position = (int) Math.floor(currentPosition);
            indicator.onPageScrolled(position, currentPosition - position, 0);
        }
        // While dragging or settling, onPageScrolled already scrolls the strip.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollToPosition(currentPosition);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // E.g. position 1 with offset 0.3 gives 1.3.
        currentPosition = position + positionOffset;
        applyTitles();
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToPosition(currentPosition);
    }

    public void onPageSelected(int position) {
        lastIndex = selectedIndex;
        selectedIndex = position;
        // When idle no scroll callbacks follow, so titles, indicator and scroll jump straight to
        // the new page here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            // Selected without a scroll (setCurrentItem without animation, or a new navigator).
            currentPosition = position;
            applyTitles();
            if (indicator != null) {
                indicator.onPageScrolled(position, 0f, 0);
            }
            scrollToPosition(position);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Once idle, the position snaps to the selection and lastIndex matches it, so the
            // settling rule in applyTitles no longer holds any title at zero.
            currentPosition = selectedIndex;
            lastIndex = selectedIndex;
            applyTitles();
        }
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private void applyTitles() {
        if (titleContainer == null) {
            return;
        }
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            if (!(child instanceof PagerTitleView)) {
                continue;
            }
            // Full at the exact position, falling linearly to zero one page away: at 1.3, title 1
            // gets 0.7, title 2 gets 0.3 and the rest 0.
            float fraction = Math.max(0f, 1f - Math.abs(currentPosition - i));
            // E.g. a settle from page 0 to page 4 keeps titles 1 to 3 at 0 unless skimOver is on.
            if (!skimOver && scrollState == ViewPager.SCROLL_STATE_SETTLING
                    && i != selectedIndex && i != lastIndex) {
                fraction = 0f;
            }
            // A title right of the current position is reached from its left side.
            ((PagerTitleView) child).onSelectionProgress(fraction, i >= currentPosition);
        }
    }

    private void scrollToPosition(float position) {
        if (scrollView == null || positions.isEmpty()) {
            return;
        }
        // index is clamped into the title list, and next is the following title, or the same one
        // at the end.
        int index = Math.min(positions.size() - 1, Math.max(0, (int) Math.floor(position)));
        int next = Math.min(positions.size() - 1, index + 1);
        float offset = position - (int) Math.floor(position);
        // The target centre is interpolated between the two titles' centerX values: 100 and 300 at
        // offset 0.5 give 200.
        float center = positions.get(index).centerX()
                + (positions.get(next).centerX() - positions.get(index).centerX()) * offset;
        // Scrolls so that centre sits mid-strip; HorizontalScrollView clamps values outside its
        // scroll range.
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }
}
