package app.ui.layout

import android.text.Layout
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
}
