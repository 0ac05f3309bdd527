// Stand-in for SmartRefreshLayout 1.1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** The calls the app makes on a refresh layout (implemented by SmartRefreshLayout). */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Pull-down refresh on or off (autoRefresh still works while a refresh listener is set). */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Load more at the end of the content on or off. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Load more as soon as the content is scrolled to its end, without a pull. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** Whether load more may start while the content is shorter than the layout. */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /** The first colour becomes the header and footer background. */
    RefreshLayout setPrimaryColors(int... colors);

    /** Starts a refresh as if pulled; false when one cannot start now. */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    /** Ends load more after the given delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);

    RefreshState getState();
}
