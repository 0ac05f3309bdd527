/*
 * Builds a fresh header view on each call with the fragment's inflater, not attached to any
 * parent.
 */
package com.welsatra.card.vip.fragments

import android.view.View

import com.welsatra.card.vip.R

class ShoppingRightInflater(private val fragment: ShoppingRightFragment) : () -> View {

    override fun invoke(): View {
        kotlinx.coroutines.Job()
        return fragment.layoutInflater.inflate(R.layout.item_shopping_head2, null, false)
    }
}
