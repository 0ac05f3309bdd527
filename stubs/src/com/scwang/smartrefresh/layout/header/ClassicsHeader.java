// Stand-in for SmartRefreshLayout 1.1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Text header shown above the content of a SmartRefreshLayout while it is pulled down or
 * refreshing. It may be declared as a child of the layout in XML; otherwise the layout makes one.
 */
public class ClassicsHeader extends FrameLayout {

    private final TextView title;
    private RefreshState shown;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(Color.parseColor("#666666"));
        title.setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        setMinimumHeight(height);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.CENTER));
        showState(RefreshState.PullDownToRefresh);
    }

    /** Background colour of the header. */
    public ClassicsHeader setPrimaryColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    /** Shows the text for a state; called by SmartRefreshLayout. */
    public void showState(RefreshState state) {
        if (state == RefreshState.Refreshing) {
            title.setText("正在刷新...");
        } else if (state == RefreshState.None && shown == RefreshState.Refreshing) {
            title.setText("刷新完成");
        } else {
            title.setText("下拉刷新");
        }
        shown = state;
    }
}
