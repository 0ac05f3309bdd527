// Stand-in for Alibaba Cloud number-auth SDK com.mobile.auth.gatewayauth.model.TokenRet: a result code, message and token, carried as JSON.
package com.mobile.auth.gatewayauth.model;

import com.alibaba.fastjson.JSON;

/**
 * No fromJson parser is offered, unlike the SDK's TokenRet.fromJson; results are only written to
 * JSON here.
 */
public class TokenRet {
    private String vendorName;
    private String code;
    private String msg;
    private String token;

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
