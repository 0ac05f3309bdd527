/*
 * One page of search results; getList returns the stored list, which may be null.
 */
package com.welsatra.card.vip.net.bean.jd;

import java.util.List;

/**
 * 京东商品搜索返回（jd/search）
 */
public class JdShopSearchRespBean {
    /**
     * 商品列表
     */
    private List<GoodsResp> list;

    public List<GoodsResp> getList() {
        return list;
    }
}
