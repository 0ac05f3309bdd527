package com.welsatra.card.vip.dialogs;

/**
 * JS通讯的错误码
 */
public enum ResultCode {
    SUCCESS(0),//OK
    PARAMS_REEOR(400),//参数错误
    ADS_NOT_FILL(202),//广告未填充
    ADS_NOT_COMPLETE(205),//广告播放未完成
    ADS_PLAY_ERROR(210),//广告展示失败
    SDK_INTERNAL_ERROR(500),//sdk内部错误
    TIME_OUT(510),//请求超时
    PERMISSION_DENY(1001),//缺少必要的系统权限
    GPS_NOT_OPEN(1002),//GPS没有打开
    WX_BIND_FAIL(1003),// 微信绑定失败
    WX_BIND_CANCEL(1004),//微信绑定取消
    WX_UNBIND_FAIL(1005),// 微信解绑失败
    WX_UNBIND_CANCEL(1006),//微信解绑取消
    ;

    public int code;

    ResultCode(int code) {
        this.code = code;
    }
}
