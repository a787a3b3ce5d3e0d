/*
 * Reads and writes OptionConfig values in the private "reader_option" preferences file, and builds
 * default options in device pixels. load resolves the stored theme id through the caller's
 * ThemeLookup, then fills a new OptionConfig key by key. For a missing key it uses the cached
 * options if cacheOption was called, and createDefault otherwise. save writes the same keys plus
 * theme_id and lang, so a later load rebuilds the saved options.
 */
package group.deny.reader.config

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.TypedValue
import java.util.Locale

object OptionLoader {

  /**
   * When set, its values stand in for the built-in defaults for any key that load finds missing.
   */
  private var cachedOption: OptionConfig? = null

  @JvmStatic
  fun load(context: Context, themeFinder: ThemeLookup): OptionConfig {
    // A missing theme_id falls back to default.light before it is handed to findTheme.
    val themeId = getPrefs(context).getString("theme_id", "default.light")!!
    val theme = themeFinder.findTheme(themeId)
    // Options built here are read only for their default numbers and are never returned.
    val defaultOption = cachedOption ?: createDefault(theme)
    val options = OptionConfig(theme)
    options.setPrimaryFontSize(
      getPrefs(context).getInt("primary_font_size", defaultOption.getPrimaryFontSize())
    )
    options.setSecondaryFontSize(
      getPrefs(context).getInt("secondary_font_size", defaultOption.getSecondaryFontSize())
    )
    options.setMarginTop(getPrefs(context).getInt("margin_top", defaultOption.getMarginTop()))
    options.setMarginStart(getPrefs(context).getInt("margin_start", defaultOption.getMarginStart()))
    options.setMarginEnd(getPrefs(context).getInt("margin_end", defaultOption.getMarginEnd()))
    options.setMarginBottom(
      getPrefs(context).getInt("margin_bottom", defaultOption.getMarginBottom())
    )
    options.setLineSpaceExtra(
      getPrefs(context).getInt("line_space_extra", defaultOption.getLineSpaceExtra())
    )
    options.setParagraphSpaceExtra(
      getPrefs(context).getInt(
        "paragraph_space_extra",
        defaultOption.getParagraphSpaceExtra()
      )
    )
    options.setHeaderMarginTop(
      getPrefs(context).getInt("header_margin_top", defaultOption.getHeaderMarginTop())
    )
    options.setHeaderMarginBottom(
      getPrefs(context).getInt("header_margin_bottom", defaultOption.getHeaderMarginBottom())
    )
    options.setMarginTopExtra(
      getPrefs(context).getInt("margin_top_extra", defaultOption.getMarginTopExtra())
    )
    options.setIndent(getPrefs(context).getBoolean("indent", defaultOption.getIndent()))
    options.setJustify(getPrefs(context).getBoolean("justify", defaultOption.getJustify()))
    options.setRestoreTheme(
      getPrefs(context).getString("restoreTheme", defaultOption.getRestoreTheme()) ?: ""
    )

    // lang is stored as the enum name, so valueOf maps "ZH_TW" back to ZH_TW; a name that matches
    // no constant makes valueOf throw IllegalArgumentException. Because the new options start at
    // ZH_CN, loading ZH_TW leaves the language bit set for the first notifyObservers.
    val lang = getPrefs(context).getString("lang", null)
    if (lang == null) {
      options.setLang(defaultOption.getLang())
    } else {
      options.setLang(OptionConfig.LANG.valueOf(lang))
    }
    return options
  }


  @JvmStatic
  fun save(context: Context, options: OptionConfig) {
    // Only plain values and ids are written: the typeface and the Theme object are not, and lang
    // goes in as its name, which matches what load parses.
    getPrefs(context).commitEdits {
      putInt("primary_font_size", options.getPrimaryFontSize())
      putInt("secondary_font_size", options.getSecondaryFontSize())
      putInt("margin_top", options.getMarginTop())
      putInt("margin_start", options.getMarginStart())
      putInt("margin_end", options.getMarginEnd())
      putInt("margin_bottom", options.getMarginBottom())
      putInt("line_space_extra", options.getLineSpaceExtra())
      putInt("paragraph_space_extra", options.getParagraphSpaceExtra())
      putInt("header_margin_top", options.getHeaderMarginTop())
      putInt("header_margin_bottom", options.getHeaderMarginBottom())
      putInt("margin_top_extra", options.getMarginTopExtra())
      putBoolean("indent", options.getIndent())
      putBoolean("justify", options.getJustify())
      putString("restoreTheme", options.getRestoreTheme())
      putString("theme_id", options.getThemeId())
      putString("lang", options.getLang().name)
    }
  }

  @JvmStatic
  fun cacheOption(options: OptionConfig) {
    this.cachedOption = options
  }

  @JvmStatic
  fun createDefault(theme: Theme): OptionConfig {
    val options = OptionConfig(theme)
    // Sizes are converted once with the system display metrics, so the defaults follow the device
    // density at the time of creation.
    options.setPrimaryFontSize(18f.spToPx().toInt())
    options.setSecondaryFontSize(12f.spToPx().toInt())
    options.setMarginTop(8f.dipToPx().toInt())
    options.setMarginStart(16f.dipToPx().toInt())
    options.setMarginEnd(16f.dipToPx().toInt())
    options.setMarginBottom(8f.dipToPx().toInt())
    options.setLineSpaceExtra(12f.dipToPx().toInt())
    options.setParagraphSpaceExtra(8f.dipToPx().toInt())
    options.setHeaderMarginTop(32f.dipToPx().toInt())
    options.setHeaderMarginBottom(32f.dipToPx().toInt())
    options.setMarginTopExtra(24f.dipToPx().toInt())
    options.setIndent(true)
    options.setJustify(true)
    // Only an exact match with Locale.SIMPLIFIED_CHINESE picks ZH_CN; every other locale, Chinese
    // or not, gets ZH_TW.
    if (LocaleHelper.current() == Locale.SIMPLIFIED_CHINESE) {
      options.setLang(OptionConfig.LANG.ZH_CN)
    } else {
      options.setLang(OptionConfig.LANG.ZH_TW)
    }
    return options
  }


  fun getPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences("reader_option", Context.MODE_PRIVATE)

  fun SharedPreferences.commitEdits(block: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.block()
    // apply queues the write and returns without waiting for the disk, unlike commit.
    editor.apply()
  }

  /**
   * Adding 0.5 before the callers' toInt rounds positive sizes to the nearest pixel: 18 at density
   * 1.75 is 31.5, plus 0.5 is 32.0, which gives 32 instead of 31.
   */
  fun Float.dipToPx(): Float {
    return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, this,
      Resources.getSystem().displayMetrics
    ) + 0.5f
  }

  /**
   * Rounds the same way as dipToPx, but sp also scales with the system font-scale setting.
   */
  fun Float.spToPx(): Float {
    return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_SP, this,
      Resources.getSystem().displayMetrics
    ) + 0.5f
  }

  /**
   * Maps a stored theme id to a Theme; load passes it whatever preference value it read.
   */
  interface ThemeLookup {
    fun findTheme(themeId: String?): Theme
  }

}
