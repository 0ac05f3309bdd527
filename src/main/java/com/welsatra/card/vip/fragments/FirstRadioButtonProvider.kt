/*
 * Returns the first child of contentViews.rg when it is a RadioButton, or null when the group is
 * empty or that child is some other view.
 */
package com.welsatra.card.vip.fragments

import android.widget.RadioButton

class FirstRadioButtonProvider(private val contentViews: IGoodsDetailsFragment.ContentViews): () -> RadioButton? {

    override fun invoke(): RadioButton? {
        val rg = contentViews.rg
        return if(rg.childCount > 0) {
            val v = rg.getChildAt(0)
            if(v is RadioButton) v else null
        }else {
            null
        }
    }
}
