/*
 * Holds an integer status and an optional popup whose text, button and clientUrl may each be null.
 */
package com.welsatra.card.vip.net.bean

class AdStatusResp(
    val status: Int,
    val popup: Popup?,

    ) {

    /**
     * 弹窗内容
     */
    class Popup(
        val text: String?,
        val button: String?,
        val clientUrl: String?
    )

}
