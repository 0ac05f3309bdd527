/*
 * Adds an optional custom drawable state to an ImageView so that selectors can show a different
 * image while the flag is on. Switching the flag refreshes the drawable state, which calls back
 * into onCreateDrawableState to add state_special or leave it out.
 */
package com.welsatra.card.vip.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.welsatra.card.vip.R

/**
 * 可设置特殊状态的ImageView。
 *
 * 此状态设置，可参考View的state究竟。。
 *
 * 可通过`setSpecialImgEnable`设置特殊状态enable。
 *
 * 默认没有特殊状态。
 *
 * ***注意, 特殊状态是否生效，还与背景是否设置了状态有关***
 *
 * *例如*
 *
 * ```
 *  <item android:state_special="true"/>
 *
 * ```
 */
class SpecialStateImgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ImageView(context, attrs, defStyleAttr) {

    private var specialImgEnabled: Boolean = false

    val specialImgEnable: Boolean
        get() = specialImgEnabled

    fun setSpecialImgEnable(enable: Boolean) {
        specialImgEnabled = enable
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {

        val drawableState: IntArray
        if (!specialImgEnabled) {
            drawableState = super.onCreateDrawableState(extraSpace)
            return drawableState
        }
        // One extra slot is reserved, and mergeDrawableStates writes state_special into it in
        // place, so the ignored return value is the same array.
        drawableState = super.onCreateDrawableState(extraSpace + 1)
        mergeStates(drawableState, specialStateAttrs)
        return drawableState
    }

    companion object {

        private val specialStateAttrs = intArrayOf(R.attr.state_special)

        fun mergeStates(baseState: IntArray, additionalState: IntArray): IntArray {
            return ImageView.mergeDrawableStates(baseState, additionalState)
        }
    }


}
