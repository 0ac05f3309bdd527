/*
 * Turns a click on a search-history tag into a search: the tag's position indexes the history
 * list, and that entry's content is passed to the fragment's listener.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.bean.SearchHistoryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/** Listener: invokes the host listener with keyword when a history tag is clicked. */
class SearchTagClickListener implements TagFlowLayout.OnTagClickListener {

    final TaobaoSearchFragment fragment;
    final List history;

    SearchTagClickListener(TaobaoSearchFragment fragment, List history) {
        this.fragment = fragment;
        this.history = history;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // With no listener the click is still consumed, since true is returned either way.
        if (fragment.listener != null) {
            fragment.listener.onSearch(((SearchHistoryBean) history.get(position)).getContent());
        }
        return true;
    }
}
