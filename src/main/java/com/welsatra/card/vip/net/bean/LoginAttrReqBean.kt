/*
 * Builds, while constructing, a list of attribute maps read from DeepLinkManager. The package
 * attribute comes first, then scheme attributes, then clipboard attributes, each group kept in its
 * own order.
 */
package com.welsatra.card.vip.net.bean

import com.welsatra.card.vip.manager.DeepLinkManager

open class LoginAttrReqBean {
    var install_attr: MutableList<Map<String, String?>?>

    init {
        val manager = DeepLinkManager.instance
        install_attr = ArrayList()
        install_attr.add(manager.getPkgAttr().toMap())
        manager.getSchemeAttrs()?.let {
            // A null attribute entry stays in the list as a null map and is not dropped.
            for (temp in it.map { attr -> attr?.toMap() }) {
                install_attr.add(temp)
            }
        }
        manager.getClipboardAttrs()?.let {
            for (temp in it.map { attr -> attr?.toMap() }) {
                install_attr.add(temp)
            }
        }
    }
}
