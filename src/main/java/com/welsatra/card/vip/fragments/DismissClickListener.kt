/*
 * Click listener that dismisses the dialog given at construction, whichever view was clicked.
 */
package com.welsatra.card.vip.fragments

import android.view.View

/**
 * 关闭弹窗点击监听
 */
internal class DismissClickListener(private val dialog: lib.ui.dialog.DialogBuilder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
