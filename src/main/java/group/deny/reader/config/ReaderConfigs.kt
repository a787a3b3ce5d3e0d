/*
 * Builds the default ReaderOptions for a theme and saves a ReaderOptions to the preferences that
 * OptionLoader opens. defaultConfig converts fixed sp and dp sizes to whole pixels when it runs,
 * so its numbers follow the display's scale. save writes each field under its own key through one
 * editor and commits with apply, so the write finishes in the background.
 */
package group.deny.reader.config

import android.content.Context
import android.content.SharedPreferences
import group.deny.reader.config.OptionLoader.dipToPx
import group.deny.reader.config.OptionLoader.spToPx
import java.util.Locale

/**
 * The saved reader options as the reader screen keeps them in ReaderOptions: the same preferences
 * file, keys and defaults as OptionLoader.
 */
object ReaderConfigs {

    /** Options that stand in for the defaults when set. */
    var cachedConfig: ReaderOptions? = null

    /**
     * Every save goes through this, so it writes wherever OptionLoader.getPrefs points.
     */
    fun preferences(context: Context): SharedPreferences = OptionLoader.getPrefs(context)

    fun defaultConfig(theme: ReaderThemeConfig): ReaderOptions {
        val options = ReaderOptions(theme)
        // toInt truncates each converted Float, so any fractional pixel is dropped: a size that
        // converts to 27.5 is stored as 27.
        options.primaryFontSize = 18f.spToPx().toInt()
        options.secondaryFontSize = 12f.spToPx().toInt()
        options.marginTop = 8f.dipToPx().toInt()
        options.marginStart = 16f.dipToPx().toInt()
        options.marginEnd = 16f.dipToPx().toInt()
        options.marginBottom = 8f.dipToPx().toInt()
        options.lineSpaceExtra = 12f.dipToPx().toInt()
        options.paragraphSpaceExtra = 8f.dipToPx().toInt()
        options.headerMarginTop = 32f.dipToPx().toInt()
        options.headerMarginBottom = 32f.dipToPx().toInt()
        options.marginTopExtra = 24f.dipToPx().toInt()
        options.indent = true
        options.justify = true
        // Only an exact zh_CN locale reads simplified Chinese.
        options.setLanguage(
            if (LocaleHelper.current() == Locale.SIMPLIFIED_CHINESE) OptionConfig.LANG.ZH_CN else OptionConfig.LANG.ZH_TW
        )
        return options
    }

    fun save(context: Context, options: ReaderOptions) {
        // apply reports no failure. The theme is stored by its name and the language by its value
        // string, so a later load has to look them up by those strings.
        preferences(context).edit()
            .putInt("primary_font_size", options.primaryFontSize)
            .putInt("secondary_font_size", options.secondaryFontSize)
            .putInt("margin_top", options.marginTop)
            .putInt("margin_start", options.marginStart)
            .putInt("margin_end", options.marginEnd)
            .putInt("margin_bottom", options.marginBottom)
            .putInt("line_space_extra", options.lineSpaceExtra)
            .putInt("paragraph_space_extra", options.paragraphSpaceExtra)
            .putInt("header_margin_top", options.headerMarginTop)
            .putInt("header_margin_bottom", options.headerMarginBottom)
            .putInt("margin_top_extra", options.marginTopExtra)
            .putBoolean("indent", options.indent)
            .putBoolean("justify", options.justify)
            .putString("restoreTheme", options.restoreTheme)
            .putString("theme_id", options.theme.name)
            .putString("lang", options.language.value)
            .apply()
    }
}
