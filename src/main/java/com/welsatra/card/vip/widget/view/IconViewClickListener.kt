package com.welsatra.card.vip.widget.view

import android.view.View

/**
 * The listener IconView keeps on itself. It hands each click to the listener the caller gave
 * through IconView.setOnClickListener; with none given, the click does nothing.
 */
internal class IconViewClickListener(private val iconView: IconView) : View.OnClickListener {

    override fun onClick(v: View?) {
        IconView.getClickListener(iconView)?.onClick(v)
    }
}
