/*
 * Exposes two picker string resource ids as static fields that Java code reads directly.
 */
package pickerres

import com.dalnetec.ts.app.R

/** The picker's messages. */
object PickerStrings {
    @JvmField
    val boxing_too_many_picture_fmt = R.string.boxing_too_many_picture_fmt

    @JvmField
    val boxing_gif_too_big = R.string.boxing_gif_too_big
}
