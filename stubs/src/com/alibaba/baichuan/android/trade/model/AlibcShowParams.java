// Stand-in for Alibaba Baichuan trade SDK com.alibaba.baichuan.android.trade.model.AlibcShowParams: how to show a trade page.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private OpenType openType;
    private String backUrl;

    public AlibcShowParams(OpenType openType) {
        this.openType = openType;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
