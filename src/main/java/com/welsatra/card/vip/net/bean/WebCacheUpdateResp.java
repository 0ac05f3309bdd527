package com.welsatra.card.vip.net.bean;

/**
 * Response of getWebResourceV2. Nothing in the app reads it, so no field is known.
 */
public class WebCacheUpdateResp {
}
