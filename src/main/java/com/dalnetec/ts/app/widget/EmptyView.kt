package com.dalnetec.ts.app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * What a list shows while it has nothing to list: a picture over a line of text, centred.
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Why the list is empty. */
    enum class Status { EMPTY }

    var status: Status = Status.EMPTY
        private set

    private val imageView = ImageView(context)
    private val textView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        textView.gravity = Gravity.CENTER
        textView.setTextColor(Color.parseColor("#999999"))
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows iconRes over message for the given status. */
    fun setStatus(status: Status, @DrawableRes iconRes: Int, message: CharSequence) {
        this.status = status
        imageView.setImageResource(iconRes)
        textView.text = message
    }
}
