package com.welsatra.card.vip.bean

/**
 * A row in a goods list that holds no goods and only marks where one list ends and the next
 * begins. It is a MultiPlatformGoods so it can sit in the same list.
 */
class DividerItem : MultiPlatformGoods()
