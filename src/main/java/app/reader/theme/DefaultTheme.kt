/*
 * Reader theme for "theme.1", which is also ThemeFactory's fallback for unknown ids. Its icon is a
 * drawable resource loaded through ContextCompat and cached per instance.
 */
package app.reader.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dalnetec.ts.app.R
import group.deny.reader.config.ReaderThemeConfig

/**
 * 默认主题.
 *
 */
class DefaultTheme : ReaderThemeConfig {
    @Suppress("PropertyName")
    var _icon: Drawable? = null

    override val textColor: Int
        get() = Color.parseColor("#666666")

    override val backgroundColor: Int
        get() = Color.parseColor("#443600")

    override val name: String
        get() = "theme.1"

    override val isNightMode: Boolean
        get() = false

    /**
     * A reload always loads a fresh drawable and leaves _icon untouched. Otherwise the first
     * context passed fills _icon, and later calls reuse it. A null result from ContextCompat fails
     * at !! on either path.
     */
    override fun getIcon(context: Context, reload: Boolean): Drawable {
        return if (reload) {
            ContextCompat.getDrawable(context, R.drawable.background_reader_default)!!
        } else {
            if (_icon == null) {
                _icon = ContextCompat.getDrawable(context, R.drawable.background_reader_default)
            }
            _icon!!
        }
    }
}
