package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 禁止垂直滚动的 LinearLayoutManager
 */
class JdNonScrollLayoutManager extends LinearLayoutManager {

    /** 宿主 Fragment */
    final JdDetailsFragment fragment;

    /**
     * 构造布局管理器
     * 
     * @param jdDetailsFragment 宿主 Fragment
     * @param context Android 上下文
     */
    JdNonScrollLayoutManager(JdDetailsFragment jdDetailsFragment, Context context) {
        super(context);
        this.fragment = jdDetailsFragment;
    }

    /**
     * With false, this list never scrolls vertically by itself, so vertical drags go to the
     * enclosing scroll container.
     */
    @Override
    public boolean canScrollVertically() {
        // 禁止自身垂直滚动
        return false;
    }
}
