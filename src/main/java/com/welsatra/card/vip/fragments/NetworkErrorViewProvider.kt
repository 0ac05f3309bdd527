/*
 * Looks up the fragment's network error layout, hides it, and wires its retry button to a listener
 * that holds this provider.
 */
package com.welsatra.card.vip.fragments

import android.support.constraint.ConstraintLayout
import android.view.View
import com.welsatra.card.vip.R

internal class NetworkErrorViewProvider(val fragment: ShoppingRightFragment) : () -> ConstraintLayout {
    // Hides the network error view and makes its retry button reload the page.
    override fun invoke(): ConstraintLayout {
        // Throws if called before the fragment's view exists, because of the non-null assertion.
        return (fragment.view!!.findViewById<View>(R.id.cl_network_error) as ConstraintLayout).apply {
            visibility = View.GONE
            (fragment.view!!.findViewById<View>(R.id.cl_network_error) as ConstraintLayout).findViewById<View>(R.id.fl_retry).setOnClickListener(
                RetryClickListener(this@NetworkErrorViewProvider)
            )
        }
    }
}
