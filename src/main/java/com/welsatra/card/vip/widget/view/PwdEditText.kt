package com.welsatra.card.vip.widget.view

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity

/**
 * SMS code field: digits only, at most [CODE_LENGTH] of them. It tells its listener when typing
 * starts in the empty field and when the code is complete.
 */
class PwdEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    companion object {
        /** 验证码位数 */
        const val CODE_LENGTH = 4
    }

    interface OnCodeInputListener {
        /** The first digit went into the empty field. */
        fun onInputStart()

        /** All [CODE_LENGTH] digits are in. */
        fun onCodeComplete(code: String)
    }

    private var onInputListener: OnCodeInputListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CODE_LENGTH))
        gravity = Gravity.CENTER
        isSingleLine = true
        addTextChangedListener(CodeWatcher())
    }

    fun setOnInputListener(listener: OnCodeInputListener?) {
        onInputListener = listener
    }

    /** Empties the field. */
    fun clear() {
        setText("")
    }

    /** Removes the error mark from the field. */
    fun clearError() {
        error = null
    }

    private inner class CodeWatcher : TextWatcher {
        private var lengthBefore = 0

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            lengthBefore = s.length
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            val listener = onInputListener ?: return
            if (lengthBefore == 0 && s.isNotEmpty()) {
                listener.onInputStart()
            }
            if (s.length == CODE_LENGTH && lengthBefore < CODE_LENGTH) {
                listener.onCodeComplete(s.toString())
            }
        }
    }
}
