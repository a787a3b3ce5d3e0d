/*
 * Defines the built-in night reading theme: fixed colors flagged as night mode, with a solid dark
 * swatch as its icon.
 */
package group.deny.reader.config

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

class DefaultNightTheme : ReaderThemeConfig {
    override val name: String
        get() = "default.night"

    override val isNightMode: Boolean
        get() = true

    override val textColor: Int
        get() = Color.parseColor("#222020")

    /**
     * parseColor reads an eight-digit value as alpha first, so this is white at partial opacity.
     */
    override val backgroundColor: Int
        get() = Color.parseColor("#38FFFFFF")

    private var nightBackground: ColorDrawable? = null
    /**
     * A selected icon is a new drawable on each call, while the unselected one is created once and
     * shared by every caller, so changes to it show wherever it is drawn.
     */
    override fun getIcon(context: Context, selected: Boolean): Drawable {
        if (selected) {
            return ColorDrawable(Color.parseColor("#121212"))
        } else if (nightBackground == null) {
            nightBackground = ColorDrawable(Color.parseColor("#121212"))
        }
        return nightBackground!!
    }
}
