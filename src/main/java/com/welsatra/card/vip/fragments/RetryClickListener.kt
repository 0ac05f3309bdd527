/*
 * Click listener for the retry button that reloads the index through the provider's fragment and
 * ignores the clicked view.
 */
package com.welsatra.card.vip.fragments

import android.view.View

internal class RetryClickListener(private val errorViewProvider: NetworkErrorViewProvider) : View.OnClickListener {
    override fun onClick(view: View?) {
        errorViewProvider.fragment.loadIndex()
    }
}
