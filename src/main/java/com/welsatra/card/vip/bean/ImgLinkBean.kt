/*
 * Immutable pair of an image string and a link string.
 */
package com.welsatra.card.vip.bean

class ImgLinkBean(
        val img: String,
        val href: String)
