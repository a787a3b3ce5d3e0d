package insets

import android.content.Context
import android.widget.FrameLayout

/** A frame that pads its content by the window insets it was last given. */
open class InsetsView(context: Context) : FrameLayout(context) {
    @JvmField var insetBottom: Int = 0
    @JvmField var insetLeft: Int = 0
    @JvmField var insetRight: Int = 0

    open fun updateInsets() {
        setPadding(insetLeft, paddingTop, insetRight, insetBottom)
    }
}
