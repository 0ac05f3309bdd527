/*
 * Handles a click on a hot-rank entry by opening its client URL through UrlRouter with the clicked
 * view's context, then reporting a marketing click with the entry's log parameters.
 */
package com.welsatra.card.vip.adapter;

import android.view.View;

import com.welsatra.card.vip.bean.SearchRespBean;
import com.welsatra.card.vip.manager.UrlRouter;
import com.ralradex.analytics.event.NewEventReportor;

class HotListClickListener implements View.OnClickListener {
    final HotListAdapter adapter;
    final SearchRespBean.HotRankBean bean;

    HotListClickListener(HotListAdapter adapter, SearchRespBean.HotRankBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        UrlRouter.getInstance().openUrl(view.getContext(), bean.getClientUrl());
        NewEventReportor.clickMarketing(bean.getLogParams());
    }
}
