/*
 * Checking stores the flag and refreshes the drawable state, and onCreateDrawableState then adds
 * state_checked, so each change shows at once.
 */
package com.evbetor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

// A LinearLayout with a checked state, which its background and children show through state_checked.
class CheckableLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), Checkable {
    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot leaves room for mergeDrawableStates to add state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState
    }

    override fun setChecked(value: Boolean) {
        // Setting the same value again skips the refresh.
        if (value != checked) {
            checked = value
            refreshDrawableState()
        }
    }

    override fun toggle() {
        // This goes through setChecked so the drawable state refreshes too.
        isChecked = !checked
    }

    companion object {
        private val checkedState = intArrayOf(android.R.attr.state_checked)
    }
}
