/*
 * Adds a read-only ad entry name and id to the mutable item type.
 */
package com.welsatra.card.vip.bean

interface AdItemType : IItemType {
    val adEntryName: String
    val adEntryId: String
}
