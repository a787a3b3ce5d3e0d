package app.ui.layout

import android.text.Layout
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class TextLayoutHolder(view: TextView) {
    var downX = 0f
    var downY = 0f
    var layout: Layout? = null
    var pressedState: PatternHolder? = null
    val view: View = view

    /**
     * Acts only when a held state is pressed. It clears the flag and the reference, then
     * invalidates the view so it redraws unpressed.
     */
    fun resetPressedState() {
        if (null != pressedState && (pressedState as BindOrLoginEmailViewModel).pressed) {
            (pressedState as BindOrLoginEmailViewModel).pressed = false
            pressedState = null
            view.invalidate()
        }
    }

    /**
     * Presses the clickable span under a touch and clicks it when the touch lifts on it; a touch
     * that moves off it or is cancelled only releases it. Returns whether a span took the touch.
     */
    fun onTouch(v: View, event: MotionEvent): Boolean {
        val textView = v as TextView
        val text = textView.text as? Spanned ?: return false
        layout = textView.layout
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                val span = spanAt(textView, text, event) ?: return false
                (span as BindOrLoginEmailViewModel).pressed = true
                pressedState = span
                view.invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (pressedState != null && spanAt(textView, text, event) !== pressedState) {
                    resetPressedState()
                }
                return pressedState != null
            }
            MotionEvent.ACTION_UP -> {
                val span = pressedState ?: return false
                resetPressedState()
                if (spanAt(textView, text, event) === span) {
                    span.onClick(textView)
                }
                return true
            }
            else -> {
                resetPressedState()
                return false
            }
        }
    }

    /** The clickable span at the touch point, or null when the point is on no span. */
    private fun spanAt(textView: TextView, text: Spanned, event: MotionEvent): PatternHolder? {
        val layout = this.layout ?: return null
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return text.getSpans(offset, offset, PatternHolder::class.java).firstOrNull()
    }
}
