// Stand-in for SmartRefreshLayout 1.1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the content reaches its end (pulled up, or scrolled there with auto load more). */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
