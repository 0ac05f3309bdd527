// Stand-in for MZBanner 2.0.x (not served): only the members this app calls.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager whose pages are made by holders from an MZHolderCreator. After start() the pages turn
 * by themselves every few seconds while the view is attached; a finger on it holds it.
 */
public class MZBannerView<T> extends FrameLayout {

    private static final int DELAY_MS = 3000;

    private final ViewPager pager;
    private final List<T> pages = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private MZHolderCreator<? extends MZViewHolder> creator;
    private boolean started;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (count > 1) {
                int next = pager.getCurrentItem() + 1;
                // At the last page this stub jumps back to the first page without animation.
                // MZBanner loops by default over a much larger page count, so its turns keep
                // sliding forward.
                pager.setCurrentItem(next % count, next < count);
            }
            schedule();
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        // This stub adds only the pager and draws no page indicator. MZBanner shows an indicator
        // by default.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One page per entry of {@code datas}, each made by a new holder from {@code creator}. */
    @SuppressWarnings("rawtypes")
    public void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder> creator) {
        pages.clear();
        if (datas != null) pages.addAll(datas);
        this.creator = creator;
        pager.setAdapter(new HolderPages());
        schedule();
    }

    /** Starts turning the pages. */
    public void start() {
        started = true;
        schedule();
    }

    private void schedule() {
        removeCallbacks(turnPage);
        if (started && pages.size() > 1 && isAttachedToWindow()) {
            postDelayed(turnPage, DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    private class HolderPages extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public Object instantiateItem(ViewGroup container, int position) {
            MZViewHolder holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            container.addView(view);
            holder.onBind(container.getContext(), position, pages.get(position));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
