package com.welsatra.card.vip.net.bean;

/**
 * 推荐商品请求的类型，getTbRecommendGoods 的调用以它为参数类型，实际发送的是子类 TbRecommendedReq。
 */
public class RecommendedGoodsReqBean {
}
