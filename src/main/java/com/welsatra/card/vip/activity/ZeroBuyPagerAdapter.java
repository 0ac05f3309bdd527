/*
 * Supplies one goods list fragment per tab to the pager. It reuses fragments from the activity's
 * cache and creates new ones from the tab data when needed. The count and page titles come from
 * the activity's tabTitles list, not from the bean.
 */
package com.welsatra.card.vip.activity;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welsatra.card.vip.bean.ZeroBuyBean;
import com.welsatra.card.vip.fragments.ZeroGoodsListFragment;

class ZeroBuyPagerAdapter extends FragmentStatePagerAdapter {
    final ZeroBuyInAggregateActivity activity;
    final ZeroBuyBean bean;

    ZeroBuyPagerAdapter(ZeroBuyInAggregateActivity activity, FragmentManager fm, ZeroBuyBean bean) {
        super(fm);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        return activity.tabTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A cached fragment for this position is returned before the tab data is checked at all.
        ZeroGoodsListFragment cached = (ZeroGoodsListFragment) activity.fragmentCache.get(position);
        if (cached != null) {
            return cached;
        }
        // A position with no tab entry, or with a null entry, gets an empty placeholder fragment
        // that is never cached, so a new one is made each time.
        if (bean.getTabList() == null || bean.getTabList().size() <= position) {
            return new Fragment();
        } else {
            if (bean.getTabList().get(position) == null) {
                return new Fragment();
            }
            ZeroGoodsListFragment create = new ZeroGoodsListFragment();
            create.setTabId(bean.getTabList().get(position).getTabId());
            // Every fragment takes the first bottom tab's id, so the bottom tab list must not be
            // empty.
            create.setBottomId(bean.getBottomTabList().get(0).getTabId());
            // Caching the fragment lets later getItem calls for this position return the same
            // instance until the next tab load clears the cache.
            activity.fragmentCache.put(position, create);
            return create;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles.get(position);
    }
}
