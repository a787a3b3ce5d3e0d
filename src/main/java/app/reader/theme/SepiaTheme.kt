/*
 * Reader theme for "theme.2", with night mode off. Its icon is a solid ColorDrawable cached per
 * instance.
 */
package app.reader.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ReaderThemeConfig

/**
 * 暖黄主题.
 *
 */
class SepiaTheme : ReaderThemeConfig {

    @Suppress("PropertyName")
    var _icon: ColorDrawable? = null

    override val textColor: Int
        get() = Color.parseColor("#a1a1a1")

    override val backgroundColor: Int
        get() = Color.parseColor("#454545")

    override val name: String
        get() = "theme.2"

    override val isNightMode: Boolean
        get() = false

    /**
     * Passing reload=true yields a fresh ColorDrawable on every call and never writes _icon. With
     * false, the drawable is made on the first call, and that one object is returned on every call
     * after.
     */
    override fun getIcon(context: Context, reload: Boolean): Drawable {
        return if (reload) {
            ColorDrawable(Color.parseColor("#f5eace"))
        } else {
            if (_icon == null) {
                _icon = ColorDrawable(Color.parseColor("#f5eace"))
            }
            _icon!!
        }
    }
}
