/*
 * Returns the second child of contentViews.rg when it is a RadioButton, or null when the group has
 * fewer than two children or that child is some other view.
 */
package com.welsatra.card.vip.fragments

import android.widget.RadioButton

class SecondRadioButtonProvider(private val contentViews: IGoodsDetailsFragment.ContentViews): () -> RadioButton? {

    override fun invoke(): RadioButton? {
        val rg = contentViews.rg
        return if(rg.childCount > 1) {
            val v = rg.getChildAt(1)
            if(v is RadioButton) v else null
        }else {
            null
        }
    }
}
