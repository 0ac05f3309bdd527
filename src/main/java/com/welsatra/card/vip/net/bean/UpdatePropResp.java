/*
 * Reply that carries only the server's data version as a long, which reads 0 when absent.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 更新用户属性的返回，带服务器上的数据版本。
 */
public class UpdatePropResp {
    /**
     * 数据版本
     */
    private long dataVer;

    public long getDataVer() {
        return dataVer;
    }
}
