/*
 * Looks up the tv_try_search TextView in the fragment's view, and throws if the fragment has no
 * view yet.
 */
package com.welsatra.card.vip.fragments

import android.view.View
import android.widget.TextView
import com.welsatra.card.vip.R

class SearchTextViewProvider(private val fragment: ShoppingRightFragment): () -> TextView {

    override fun invoke(): TextView {
        return fragment.view!!.findViewById<View>(R.id.tv_try_search) as TextView
    }
}
