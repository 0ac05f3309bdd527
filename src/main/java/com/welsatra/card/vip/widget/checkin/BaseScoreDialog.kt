/*
 * Provides a rating prompt whose texts, smile icon and click reactions come from subclasses
 * through abstract methods. The constructor inflates score_dialog, makes the window a transparent,
 * full-width, centred strip, and then fills the views by calling the abstract methods. Clicks are
 * forwarded to onNormalClick or onPositiveClick.
 */
package com.welsatra.card.vip.widget.checkin

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welsatra.card.vip.R

abstract class BaseScoreDialog(context: Context) : ShowGuardDialog(context, R.style.Dialog_Translucent_Transparent), View.OnClickListener {
    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.score_dialog, null, false))
        createBuilder(context)
        // This runs from the base constructor, so subclass overrides are called before the
        // subclass's own properties are initialised; they must not depend on them.
        bindViews()
    }

    private fun createBuilder(context: Context) {
        if (window == null) {
            return
        }

        val lp = window.attributes

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Zero decor padding lets the full-width content reach the screen edges.
        window.decorView.setPadding(0, 0, 0, 0)

        lp.gravity = Gravity.CENTER
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun bindViews() {
        val normalBtn = findViewById<TextView>(R.id.tv_normal)
        normalBtn.setOnClickListener(this)

        val positiveBtn = findViewById<View>(R.id.view_positive)
        positiveBtn.setOnClickListener(this)

        val normal = findViewById<TextView>(R.id.tv_normal)
        // Method names do not match their use: dismissProgress gives the normal-button text,
        // getContentView the good label, and showLoading the question.
        normal.text = this.dismissProgress()

        val good = findViewById<TextView>(R.id.tv_good)
        good.text = this.getContentView()

        val smile = findViewById<ImageView>(R.id.iv_smile)
        smile.visibility = if (this.isSmileVisible()) View.VISIBLE else View.GONE

        val question = findViewById<TextView>(R.id.tv_question)
        question.text = this.showLoading()
    }

    override fun onClick(v: View?) {
        when (v) {
            // Views are matched by identity against fresh lookups; any other view is ignored.
            findViewById<TextView>(R.id.tv_normal) -> {
                onNormalClick()
            }
            findViewById<View>(R.id.view_positive) -> {
                onPositiveClick()
            }
        }
    }

    abstract fun showLoading(): String

    abstract fun getContentView(): String

    abstract fun isSmileVisible(): Boolean

    abstract fun dismissProgress(): String

    abstract fun onPositiveClick()

    abstract fun onNormalClick()
}
