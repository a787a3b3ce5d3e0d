package dialogs

import androidx.core.os.bundleOf
import com.dalnetec.ts.app.NormalDialog

/** Builds the app's two-button message dialog. */
object DialogFactory {
    /** A null text keeps the layout's own; dismissOnClick closes the dialog after either button. */
    @JvmStatic
    fun create(
        dismissOnClick: Boolean,
        title: CharSequence?,
        desc: CharSequence?,
        negative: CharSequence?,
        positive: CharSequence?
    ): NormalDialog = NormalDialog().apply {
        arguments = bundleOf(
            "dia_dismiss" to dismissOnClick,
            "dia_title" to title?.toString(),
            "dia_desc" to desc?.toString(),
            "dia_negative" to negative?.toString(),
            "dia_positive" to positive?.toString()
        )
    }
}
