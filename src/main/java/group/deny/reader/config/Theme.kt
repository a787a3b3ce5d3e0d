package group.deny.reader.config

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * A reader theme as OptionConfig keeps it: an id, whether it is a night theme, its level and type,
 * and its background for day or night.
 */
interface Theme {
    fun getId(): String

    fun isNight(): Boolean

    fun getLevel(): Int

    fun getType(): Int

    fun getDrawable(context: Context, isNight: Boolean): Drawable?
}
