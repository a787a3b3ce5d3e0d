/*
 * Adds a checked state to a text view so that state-list drawables and colors can react to it.
 * setChecked and toggle update the flag and refresh the drawable state, which
 * onCreateDrawableState extends with state_checked.
 */
package com.evbetor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView

//支持 checked 状态的 TextView
class CheckableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    AppCompatTextView(context, attrs), Checkable {
    private var checked = false

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so that merging in the checked state fits in the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState
    }

    override fun setChecked(value: Boolean) {
        if (value != checked) {
            checked = value
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val checkedState = intArrayOf(android.R.attr.state_checked)
    }
}
