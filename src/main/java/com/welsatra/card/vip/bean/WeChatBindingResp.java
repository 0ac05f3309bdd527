package com.welsatra.card.vip.bean;

/**
 * Data of user/wx/bind and user/wx/unbind. The callers read only the envelope code, so no field
 * is known.
 */
public class WeChatBindingResp {
}
