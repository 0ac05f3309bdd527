// Stand-in for Alibaba Baichuan trade SDK com.alibaba.baichuan.android.trade.model.OpenType: how a trade page opens.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto,
    Native,
    H5
}
