package com.welsatra.card.vip.net.bean;

/**
 * 服务器返回的统一外层 {code, msg, data}。code 0 为成功，其他值由 ApiErrorHandler 转成
 * ApiException。
 *
 * @param <T> data 的类型
 */
public class RespBean<T> {
    /**
     * 返回码，0 为成功
     */
    private int code;
    /**
     * 提示信息
     */
    private String msg;
    /**
     * 数据
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
