/*
 * Handles a tap on a hot search keyword. It saves the keyword's title in the search fragment, then
 * opens the keyword's client URL through UrlRouter.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.bean.SearchRespBean;
import com.welsatra.card.vip.manager.UrlRouter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class HotKeyClickListener implements TagFlowLayout.OnTagClickListener{
    final TaobaoSearchFragment fragment;
    final List items;

    HotKeyClickListener(TaobaoSearchFragment taobaoSearchFragment, List list) {
        fragment = taobaoSearchFragment;
        items = list;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        fragment.SearchSave(((SearchRespBean.HotKeyBean) items.get(position)).getTitle());
        String url = ((SearchRespBean.HotKeyBean) items.get(position)).getClientUrl();
        if (url != null) {
            // The hot-word marker is added only to a non-null URL; a null URL is still passed to
            // openUrl.
            url = url + "&fromHotWord=1";
        }
        UrlRouter.getInstance().openUrl(fragment.getContext(), url);
        // Returning true marks the tap as handled.
        return true;
    }
}
