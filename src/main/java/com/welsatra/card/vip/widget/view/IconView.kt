/*
 * Builds a vertical compound view with a SpecialStateImgView on top and a TextView below, both
 * centered and configured from IconView XML attributes. Clicks are captured by an internal
 * listener installed on the layout itself. The public setOnClickListener only stores the caller's
 * listener, and the companion exposes it to code in the same module. Setters called after
 * construction forward straight to the image or the label.
 */
package com.welsatra.card.vip.widget.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.support.annotation.DrawableRes
import com.welsatra.card.vip.R

class IconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private val label: TextView
    private val specialImg: SpecialStateImgView
    private var clickListener: View.OnClickListener? = null
    private val internalClickListener: View.OnClickListener = IconViewClickListener(this)

    init {
        // Attributes are read by position in the R.styleable.IconView array, so each index must
        // match that array's order; the typed array is recycled once all values are copied out.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IconView)
        val imgWidth = ta.getDimensionPixelSize(3, ViewGroup.LayoutParams.WRAP_CONTENT)
        val imgHeight = ta.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Integer.MIN_VALUE marks an attribute as unset, so the image, text size and text color
        // keep their defaults unless given.
        val imgRes = ta.getResourceId(2, Integer.MIN_VALUE)
        val textSize = ta.getDimensionPixelSize(7, Integer.MIN_VALUE)
        val textColor = ta.getColor(6, Integer.MIN_VALUE)
        val text = ta.getString(5)
        val textVisibility = ta.getInt(8, View.VISIBLE)
        val gap = ta.getDimensionPixelSize(0, 0)
        val specialImgEnable = ta.getBoolean(4, false)
        ta.recycle()

        orientation = VERTICAL

        // img
        specialImg = SpecialStateImgView(context)
        if (imgRes != Integer.MIN_VALUE) {
            specialImg.setImageResource(imgRes)
        }
        specialImg.setSpecialImgEnable(specialImgEnable)
        specialImg.adjustViewBounds = true
        val imgParams = LayoutParams(imgWidth, imgHeight)
        imgParams.gravity = Gravity.CENTER
        addView(specialImg, imgParams)

        // label
        label = TextView(context)
        label.text = text
        label.visibility = textVisibility
        if (textSize != Integer.MIN_VALUE) {
            // The size is applied in pixels because getDimensionPixelSize has already converted
            // the attribute.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        if (textColor != Integer.MIN_VALUE) {
            label.setTextColor(textColor)
        }
        val textParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // gap is the vertical space between image and label, and it is zero when the attribute is
        // absent.
        textParams.topMargin = gap
        textParams.gravity = Gravity.CENTER
        addView(label, textParams)

        // Calling super bypasses the override below, so this internal listener stays attached
        // whatever callers pass later.
        super.setOnClickListener(internalClickListener)
    }

    fun getSpecialImgEnable(): Boolean {
        return specialImg.specialImgEnable
    }

    fun setImageResource(@DrawableRes resId: Int) {
        specialImg.setImageResource(resId)
    }

    fun setImgHeight(height: Int) {
        specialImg.layoutParams.height = height
        // Reassigning the same params object makes the view request a new layout so the new height
        // takes effect.
        specialImg.layoutParams = specialImg.layoutParams
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
    }

    fun setSpecialImgEnable(enable: Boolean) {
        specialImg.setSpecialImgEnable(enable)
    }

    fun setText(text: String) {
        label.text = text
    }

    companion object {

        private val specialStateAttrs = intArrayOf(R.attr.state_special)

        internal fun getClickListener(view: IconView): View.OnClickListener? {
            return view.clickListener
        }
    }
}
