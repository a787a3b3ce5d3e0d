/*
 * Reader theme that ThemeFactory returns for "theme.5", with fixed text and background colors and
 * night mode off. Its solid-color icon is cached per instance unless a reload is requested.
 */
package app.reader.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ReaderThemeConfig

/**
 * 深色主题.
 *
 */
class DarkTheme : ReaderThemeConfig {
    @Suppress("PropertyName")
    var _icon: ColorDrawable? = null

    override val textColor: Int
        get() = Color.parseColor("#4a4342")

    override val backgroundColor: Int
        get() = Color.parseColor("#95938f")

    override val name: String
        get() = "theme.5"

    override val isNightMode: Boolean
        get() = false

    /**
     * With reload=true this returns a new ColorDrawable and leaves _icon alone. Otherwise the
     * first call creates and stores the drawable, and later calls return that same object.
     */
    override fun getIcon(context: Context, reload: Boolean): Drawable {
        return if (reload) {
            ColorDrawable(Color.parseColor("#3a3131"))
        } else {
            if (_icon == null) {
                _icon = ColorDrawable(Color.parseColor("#3a3131"))
            }
            _icon!!
        }
    }
}
