/*
 * Reader theme for "theme.4", with fixed colors, night mode off, and a solid-color icon kept per
 * instance.
 */
package app.reader.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ReaderThemeConfig

/**
 * 绿色主题.
 *
 */
class GreenTheme : ReaderThemeConfig {
    @Suppress("PropertyName")
    var _icon: ColorDrawable? = null

    override val textColor: Int
        get() = Color.parseColor("#a1a1a1")

    override val backgroundColor: Int
        get() = Color.parseColor("#333333")

    override val name: String
        get() = "theme.4"

    override val isNightMode: Boolean
        get() = false

    /**
     * reload=true builds a new ColorDrawable on each call and bypasses the cache. Otherwise _icon
     * is created once and the same drawable is returned afterwards; context is never used.
     */
    override fun getIcon(context: Context, reload: Boolean): Drawable {
        return if (reload) {
            ColorDrawable(Color.parseColor("#ceebce"))
        } else {
            if (_icon == null) {
                _icon = ColorDrawable(Color.parseColor("#ceebce"))
            }
            _icon!!
        }
    }
}
