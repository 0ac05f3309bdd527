// Stand-in for Alibaba Baichuan trade SDK com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams: affiliate parameters (callers pass null).
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
}
