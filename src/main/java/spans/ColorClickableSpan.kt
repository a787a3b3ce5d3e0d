package spans

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable stretch of text drawn in normalColor, and in pressedColor while a touch holds it
 * (the touch handler sets pressed and redraws the text).
 */
abstract class ColorClickableSpan(
    @JvmField val normalColor: Int,
    @JvmField val pressedColor: Int
) : ClickableSpan() {

    @JvmField
    var pressed: Boolean = false

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = if (pressed) pressedColor else normalColor
    }
}
