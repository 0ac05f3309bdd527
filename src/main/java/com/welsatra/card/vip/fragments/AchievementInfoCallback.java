/*
 * Receives an achievement lookup result and decides whether the owning web fragment reloads its
 * page. A successful result whose zero-buy value equals the fragment's stored state returns early.
 * A changed value is stored first and then reloads the page. A failed lookup always reloads,
 * without reading the result.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.AchievementInfoRespBean;

class AchievementInfoCallback implements UserManager.AchievementCallback {

    final BaseWebViewFragment fragment;
    final String url;
    final String title;

    AchievementInfoCallback(BaseWebViewFragment fragment, String url, String title) {
        this.fragment = fragment;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onResult(boolean success, AchievementInfoRespBean info) {
        if(success) {
            int isZeroBuy = info.getIsZeroBuy();

            // 如果免单次数未变化，则不刷新，否则刷新
            if(isZeroBuy == this.fragment.state)
                return;

            this.fragment.state = isZeroBuy;
        }

        this.fragment.loadPageFromServer(url, title);
    }
}
