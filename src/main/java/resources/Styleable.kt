package resources

import com.dalnetec.ts.app.R

/** The text view attributes the emoji helper reads. */
object Styleable {
    @JvmField
    val AppCompatTextView: IntArray = R.styleable.AppCompatTextView

    @JvmField
    val AppCompatTextView_emojiCompatEnabled: Int = R.styleable.AppCompatTextView_emojiCompatEnabled
}
