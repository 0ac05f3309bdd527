package com.welsatra.card.vip.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty marker view that reports when it becomes really visible or hidden: it counts as
 * VISIBLE only while it and all its parents are visible and attached, and its window has not been
 * reported hidden (an Activity in the background). Used to start work once a screen is actually
 * shown.
 */
public class VisibilityChangedView extends View {

    public interface OnVisibilityChangedListener {
        /**
         * @param visibility View.VISIBLE or View.GONE
         */
        void onVisibilityChanged(int visibility);
    }

    private OnVisibilityChangedListener listener;
    private int lastVisibility = View.GONE;
    /**
     * From onWindowVisibilityChanged. A window that is already hidden when the view is attached
     * reports nothing, so the window counts as visible until it says otherwise.
     */
    private boolean windowVisible = true;
    private boolean attached;

    public VisibilityChangedView(Context context) {
        super(context);
    }

    public VisibilityChangedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is told about the next change; pass null to stop.
     */
    public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
    }

    /**
     * True when the view is shown, its window is not hidden and some part of it is on screen.
     */
    public boolean isVisibleToUser() {
        return isShown() && windowVisible && getGlobalVisibleRect(new Rect());
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisible = visibility == View.VISIBLE;
        dispatchChange();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        dispatchChange();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        dispatchChange();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        dispatchChange();
    }

    private void dispatchChange() {
        int visibility = attached && isShown() && windowVisible ? View.VISIBLE : View.GONE;
        if (visibility == lastVisibility) {
            return;
        }
        lastVisibility = visibility;
        if (listener != null) {
            listener.onVisibilityChanged(visibility);
        }
    }
}
