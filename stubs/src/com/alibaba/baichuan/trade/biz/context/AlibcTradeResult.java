// Stand-in for Alibaba Baichuan trade SDK com.alibaba.baichuan.trade.biz.context.AlibcTradeResult: the result of a trade page (never produced here).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
