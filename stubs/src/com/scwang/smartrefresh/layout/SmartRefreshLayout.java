// Stand-in for SmartRefreshLayout 1.1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout around one content view (its first child that is not a ClassicsHeader). Pulling the
 * content down while it is at its top calls the refresh listener; pulling it up at its end, or
 * (with auto load more) scrolling a RecyclerView to its end, calls the load-more listener.
 * finishRefresh / finishLoadMore end those states and slide the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private ClassicsHeader header;
    private final TextView footer;
    private View content;

    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    /**
     * Starts true here; in the library, load more starts off and is switched on by setting a
     * load-more listener, unless setEnableLoadMore was called first.
     */
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean loadMoreWhenContentNotFull = true;

    private final int touchSlop;
    private final int defaultBarHeight;
    private float downX;
    private float downY;
    private float dragStartY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int dragDirection;
    private float offset;
    private ValueAnimator animator;

    private RecyclerView watchedList;
    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) postAutoLoadMore();
        }
    };

    private final Runnable autoLoadMoreCheck = new Runnable() {
        @Override
        public void run() {
            View c = findContent();
            if (c != null && enableAutoLoadMore && state == RefreshState.None && dragDirection == 0
                    && canPullUp(c)) {
                startLoadMore();
            }
        }
    };

    private final Runnable autoRefreshStart = new Runnable() {
        @Override
        public void run() {
            if (state != RefreshState.Refreshing) return;
            // With no refresh listener the state drops back to None without showing the header,
            // whereas the library would show it and end the refresh itself.
            if (refreshListener == null) {
                setState(RefreshState.None);
                return;
            }
            animateTo(headerHeight());
            refreshListener.onRefresh(SmartRefreshLayout.this);
        }
    };

    private final Runnable delayedFinishLoadMore = new Runnable() {
        @Override
        public void run() {
            finishLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        header = new ClassicsHeader(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footer.setTextColor(Color.parseColor("#666666"));
        footer.setMinHeight(defaultBarHeight);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setState(RefreshState.None);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A ClassicsHeader declared in XML replaces the default one.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child instanceof ClassicsHeader) {
                removeView(header);
                header = (ClassicsHeader) child;
                break;
            }
        }
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColors(int... colors) {
        if (colors != null && colors.length > 0) {
            // Only the first colour is used; the library's classic header and footer also take a
            // second colour for their text.
            header.setPrimaryColor(colors[0]);
            footer.setBackgroundColor(colors[0]);
        }
        return this;
    }

    /**
     * Enters the refreshing state now; the header slides in and the refresh listener is called on
     * the next message, so a listener set right after this call is the one called.
     */
    @Override
    public boolean autoRefresh() {
        // Only the state is checked, so this starts even while pull-down refresh is disabled; the
        // library also requires refresh to be enabled.
        if (state != RefreshState.None) return false;
        setState(RefreshState.Refreshing);
        post(autoRefreshStart);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // success is ignored, so a failed refresh also shows the done text, and the content slides
        // back at once; the library's classic header shows a failure text and holds for a moment
        // before sliding back.
        if (state == RefreshState.Refreshing) {
            removeCallbacks(autoRefreshStart);
            setState(RefreshState.None);
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        removeCallbacks(delayedFinishLoadMore);
        // success is ignored here as well.
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(delayedFinishLoadMore);
        if (delayed <= 0) return finishLoadMore();
        postDelayed(delayedFinishLoadMore, delayed);
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    // ---- state and movement ----

    private void setState(RefreshState newState) {
        state = newState;
        header.showState(newState);
        // Only these two footer texts exist here; the library's classic footer also shows texts
        // for release, finished, failed and no more data.
        footer.setText(newState == RefreshState.Loading ? "正在加载..." : "上拉加载更多");
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateTo(headerHeight());
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateTo(-footerHeight());
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private int headerHeight() {
        int h = header.getMeasuredHeight();
        return h > 0 ? h : defaultBarHeight;
    }

    private int footerHeight() {
        int h = footer.getMeasuredHeight();
        return h > 0 ? h : defaultBarHeight;
    }

    private void applyOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        if (offset == target) return;
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void postAutoLoadMore() {
        removeCallbacks(autoLoadMoreCheck);
        post(autoLoadMoreCheck);
    }

    private boolean canPullDown(View c) {
        // A refresh listener is required to start a pull here, whereas the library lets the pull
        // run without one and ends that refresh itself after a delay.
        return enableRefresh && refreshListener != null && !c.canScrollVertically(-1);
    }

    /**
     * Load more likewise needs a listener here; once load more is enabled, the library also starts
     * it without one and ends it itself.
     */
    private boolean canPullUp(View c) {
        return enableLoadMore && loadMoreListener != null && !c.canScrollVertically(1)
                && (loadMoreWhenContentNotFull || c.canScrollVertically(-1));
    }

    /** The first child that is neither the header nor the footer. */
    private View findContent() {
        View found = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                found = child;
                break;
            }
        }
        if (found != content) {
            content = found;
            if (watchedList != null) watchedList.removeOnScrollListener(endWatcher);
            watchedList = null;
            if (found instanceof RecyclerView) {
                watchedList = (RecyclerView) found;
                watchedList.addOnScrollListener(endWatcher);
            }
        }
        return content;
    }

    // ---- touch ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View c = findContent();
        if (c == null || !isEnabled()) return super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                if (dragDirection == 0 && state == RefreshState.None) {
                    float dy = y - downY;
                    boolean vertical = Math.abs(dy) > Math.abs(ev.getX() - downX);
                    if (vertical && dy > touchSlop && canPullDown(c)) {
                        dragDirection = 1;
                        setState(RefreshState.PullDownToRefresh);
                    } else if (vertical && dy < -touchSlop && canPullUp(c)) {
                        dragDirection = -1;
                        setState(RefreshState.PullUpToLoad);
                    }
                    if (dragDirection != 0) {
                        dragStartY = y;
                        if (animator != null) animator.cancel();
                        // The children stop seeing this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragDirection != 0) {
                    // The offset follows half the finger's travel in a straight line up to twice
                    // the bar height; the library instead adds growing resistance past the bar
                    // height.
                    float value = (y - dragStartY) * DRAG_RATE;
                    if (dragDirection > 0) {
                        value = Math.max(0, Math.min(value, headerHeight() * 2));
                    } else {
                        value = Math.min(0, Math.max(value, -footerHeight() * 2));
                    }
                    applyOffset(value);
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (dragDirection != 0) {
                    int direction = dragDirection;
                    dragDirection = 0;
                    if (direction > 0 && offset >= headerHeight()) {
                        startRefresh();
                    } else if (direction < 0 && -offset >= footerHeight()) {
                        startLoadMore();
                    } else {
                        setState(RefreshState.None);
                        animateTo(0);
                    }
                    return true;
                }
                boolean handled = super.dispatchTouchEvent(ev);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && !(c instanceof RecyclerView)) {
                    postAutoLoadMore();
                }
                return handled;
            }
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContent();
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
        int innerWidth = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int barWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(barWidth, barHeight);
        footer.measure(barWidth, barHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) continue;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        int bottom = getMeasuredHeight() - getPaddingBottom();
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        applyOffset(offset);
    }
}
