/*
 * Reader theme for "theme.3", with the same text and background colors as GrayTheme and PinkTheme.
 * Its icon is a solid color cached per instance.
 */
package app.reader.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ReaderThemeConfig

/**
 * 暖灰主题.
 *
 */
class WarmGrayTheme : ReaderThemeConfig {
    @Suppress("PropertyName")
    var _icon: ColorDrawable? = null

    override val textColor: Int
        get() = Color.parseColor("#a1a1a1")

    override val backgroundColor: Int
        get() = Color.parseColor("#3a342b")

    override val name: String
        get() = "theme.3"

    override val isNightMode: Boolean
        get() = false

    /**
     * With reload set, a new ColorDrawable is made and _icon is left alone. Otherwise the drawable
     * is created on the first call and reused; context is not used at all.
     */
    override fun getIcon(context: Context, reload: Boolean): Drawable {
        return if (reload) {
            ColorDrawable(Color.parseColor("#d6cec5"))
        } else {
            if (_icon == null) {
                _icon = ColorDrawable(Color.parseColor("#d6cec5"))
            }
            _icon!!
        }
    }
}
