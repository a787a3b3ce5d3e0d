/*
 * Describes a reader theme: background and text colours, a name, a night-mode flag, and an icon
 * for the selected or unselected state.
 */
package group.deny.reader.config

import android.content.Context
import android.graphics.drawable.Drawable

interface ReaderThemeConfig {
    val backgroundColor: Int

    fun getIcon(context: Context, selected: Boolean): Drawable

    val name: String

    val textColor: Int

    val isNightMode: Boolean
}
