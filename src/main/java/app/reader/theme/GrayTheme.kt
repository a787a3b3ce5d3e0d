/*
 * Reader theme for "theme.gray", with the same text and background colors as PinkTheme and
 * WarmGrayTheme. Its icon is a drawable resource cached per instance.
 */
package app.reader.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dalnetec.ts.app.R
import group.deny.reader.config.ReaderThemeConfig

/**
 * 灰色主题.
 *
 */
class GrayTheme : ReaderThemeConfig {
    @Suppress("PropertyName")
    var _icon: Drawable? = null

    override val textColor: Int
        get() = Color.parseColor("#a1a1a1")

    override val backgroundColor: Int
        get() = Color.parseColor("#3a342b")

    override val name: String
        get() = "theme.gray"

    override val isNightMode: Boolean
        get() = false

    /**
     * With reload the resource is loaded again and _icon is not touched. Without it, _icon is
     * filled on first use from that call's context and returned after that. A null resource result
     * throws at !!.
     */
    override fun getIcon(context: Context, reload: Boolean): Drawable {
        return if (reload) {
            ContextCompat.getDrawable(context, R.drawable.reader_background_theme_gray)!!
        } else {
            if (_icon == null) {
                _icon = ContextCompat.getDrawable(context, R.drawable.reader_background_theme_gray)
            }
            _icon!!
        }
    }
}
