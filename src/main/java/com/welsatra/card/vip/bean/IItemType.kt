/*
 * Tags an item with an integer type that implementers must expose as readable and writable.
 */
package com.welsatra.card.vip.bean

interface IItemType {

   var type:Int

}
