/*
 * Returns the third child of contentViews.rg when it is a RadioButton, or null when the group has
 * fewer than three children or that child is some other view.
 */
package com.welsatra.card.vip.fragments

import android.widget.RadioButton

class ThirdRadioButtonProvider(private val contentViews: IGoodsDetailsFragment.ContentViews): () -> RadioButton? {

    override fun invoke(): RadioButton? {
        val rg = contentViews.rg
        return if(rg.childCount > 2) {
            val v = rg.getChildAt(2)
            if(v is RadioButton) v else null
        }else {
            null
        }
    }
}
