package com.welsatra.card.vip.net.bean;

/**
 * Request of getWebResourceV2. Nothing in the app sends it, so no field is known.
 */
public class WebCacheUpdateReqBean {
}
