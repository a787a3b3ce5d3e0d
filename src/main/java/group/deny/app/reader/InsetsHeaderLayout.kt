package group.deny.app.reader

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

/** A header frame drawn under the status bar: its top padding follows the status bar inset. */
class InsetsHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val top = insets.getInsets(WindowInsets.Type.statusBars()).top
        setPadding(paddingLeft, top, paddingRight, paddingBottom)
        return insets
    }
}
