/*
 * Holds the reader's display options and theme, and records which kinds of change happened since
 * observers were last told. Layout options are delegates that share the onChanged callback,
 * setLang sets bit 4 and setTheme sets bit 8. Callers change options through the setters, then
 * call notifyObservers, which decodes a snapshot of the bits into three booleans for each
 * registered ConfigObserver and clears them. setTheme also keeps the last day theme id in
 * restoreTheme when switching to a night theme.
 */
package group.deny.reader.config

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable

class OptionConfig(private var theme: Theme) {

  /**
   * Created on the first addObserver call; while it is null, notifyObservers still clears the
   * flags but tells no one.
   */
  private var observers: ArrayList<ConfigObserver>? = null

  // Bit flags: 2 = layout changed, 4 = lang changed, 8 = theme changed
  private var changeFlags = 0

  /**
   * Passed to every delegated option below; each call only ORs in the layout bit, so repeated
   * calls before one notifyObservers still report a single layout change.
   */
  private val onChanged = {
    changeFlags = changeFlags or 2
  }

  // The delegated options' accessors are renamed on the JVM, so they do not clash with the
  // explicit getters and setters below.
  @get:JvmName("primaryFontSizeValue") @set:JvmName("primaryFontSizeValue")
  private var primaryFontSize by ConfigProperty(0, onChanged)

  @get:JvmName("secondaryFontSizeValue") @set:JvmName("secondaryFontSizeValue")
  private var secondaryFontSize by ConfigProperty(0, onChanged)

  @get:JvmName("marginTopValue") @set:JvmName("marginTopValue")
  private var marginTop by ConfigProperty(0, onChanged)

  @get:JvmName("marginStartValue") @set:JvmName("marginStartValue")
  private var marginStart by ConfigProperty(0, onChanged)

  @get:JvmName("marginEndValue") @set:JvmName("marginEndValue")
  private var marginEnd by ConfigProperty(0, onChanged)

  @get:JvmName("marginBottomValue") @set:JvmName("marginBottomValue")
  private var marginBottom by ConfigProperty(0, onChanged)

  @get:JvmName("lineSpaceExtraValue") @set:JvmName("lineSpaceExtraValue")
  private var lineSpaceExtra by ConfigProperty(0, onChanged)

  @get:JvmName("paragraphSpaceExtraValue") @set:JvmName("paragraphSpaceExtraValue")
  private var paragraphSpaceExtra by ConfigProperty(0, onChanged)

  @get:JvmName("marginTopExtraValue") @set:JvmName("marginTopExtraValue")
  private var marginTopExtra by ConfigProperty(0, onChanged)

  @get:JvmName("headerMarginTopValue") @set:JvmName("headerMarginTopValue")
  private var headerMarginTop by ConfigProperty(0, onChanged)

  @get:JvmName("headerMarginBottomValue") @set:JvmName("headerMarginBottomValue")
  private var headerMarginBottom by ConfigProperty(0, onChanged)

  @get:JvmName("indentValue") @set:JvmName("indentValue")
  private var indent by ConfigProperty(true, onChanged)

  @get:JvmName("justifyValue") @set:JvmName("justifyValue")
  private var justify by ConfigProperty(true, onChanged)

  @get:JvmName("typefaceValue") @set:JvmName("typefaceValue")
  private var typeface: Typeface? by ConfigProperty(null, onChanged)

  /**
   * Starts as ZH_CN, so calling setLang(ZH_TW) on a fresh instance sets bit 4, while
   * setLang(ZH_CN) sets nothing.
   */
  private var lang = LANG.ZH_CN

  /**
   * Id of the theme to return to when leaving night mode; stays empty until setTheme or
   * setRestoreTheme fills it.
   */
  private var restoreTheme: String = ""

  fun setLineSpaceExtra(lineSpaceExtra: Int) {
    this.lineSpaceExtra = lineSpaceExtra
  }

  fun getLineSpaceExtra(): Int {
    return lineSpaceExtra
  }

  fun setParagraphSpaceExtra(paragraphSpaceExtra: Int) {
    this.paragraphSpaceExtra = paragraphSpaceExtra
  }

  fun getParagraphSpaceExtra(): Int {
    return paragraphSpaceExtra
  }

  fun setIndent(indent: Boolean) {
    this.indent = indent
  }

  fun getIndent(): Boolean {
    return indent
  }

  fun setPrimaryFontSize(fontSize: Int) {
    primaryFontSize = fontSize
  }

  fun getPrimaryFontSize(): Int {
    return primaryFontSize
  }

  fun setSecondaryFontSize(fontSize: Int) {
    secondaryFontSize = fontSize
  }

  fun getSecondaryFontSize(): Int {
    return secondaryFontSize
  }

  fun setMarginTop(margin: Int) {
    marginTop = margin
  }

  fun getMarginTop(): Int {
    return marginTop
  }

  fun setMarginStart(margin: Int) {
    marginStart = margin
  }

  fun getMarginStart(): Int {
    return marginStart
  }

  fun setMarginEnd(margin: Int) {
    marginEnd = margin
  }

  fun getMarginEnd(): Int {
    return marginEnd
  }

  fun setMarginBottom(margin: Int) {
    marginBottom = margin
  }

  fun getMarginBottom(): Int {
    return marginBottom
  }

  fun setMarginTopExtra(margin: Int) {
    marginTopExtra = margin
  }

  fun getMarginTopExtra(): Int {
    return marginTopExtra
  }

  fun getHeaderMarginBottom(): Int {
    return headerMarginBottom
  }

  fun setHeaderMarginBottom(margin: Int) {
    headerMarginBottom = margin
  }

  fun getHeaderMarginTop(): Int {
    return headerMarginTop
  }

  fun setHeaderMarginTop(margin: Int) {
    headerMarginTop = margin
  }

  fun setLang(lang: LANG) {
    // Setting the current language again leaves the flags untouched, so observers hear only of
    // real switches.
    if (this.lang == lang) {
      return
    }
    this.lang = lang
    this.changeFlags = this.changeFlags or 4
  }

  fun setRestoreTheme(themeId: String) {
    this.restoreTheme = themeId
  }

  fun getLang(): LANG {
    return lang
  }

  fun getJustify(): Boolean {
    return justify
  }

  fun setJustify(justify: Boolean) {
    this.justify = justify
  }

  fun setTheme(theme: Theme) {
    // Only a day-to-night switch records the old id: going from A (day) to N1 (night) to N2
    // (night) keeps A, not N1. The theme bit is set on every call, even when the same theme is
    // passed.
    if (theme.isNight() && !this.theme.isNight()) {
      this.restoreTheme = this.theme.getId()
    }
    this.theme = theme
    changeFlags = changeFlags or 8
  }

  fun getRestoreTheme(): String {
    return restoreTheme
  }

  fun getTheme(): Theme {
    return theme
  }

  fun getThemeId(): String {
    return theme.getId()
  }

  fun getThemeLevel(): Int {
    return theme.getLevel()
  }

  fun getThemeType(): Int {
    return theme.getType()
  }

  fun getDrawable(context: Context): Drawable? {
    return theme.getDrawable(context, false)
  }

  fun getDrawable(context: Context, isNight: Boolean): Drawable? {
    return theme.getDrawable(context, isNight)
  }

  fun getTypeface(): Typeface? {
    return typeface
  }

  fun isNightTheme(): Boolean {
    return theme.isNight()
  }

  fun getChangeFlags(): Int {
    return changeFlags
  }

  /**
   * These take a flag value instead of reading the field, so they can test the snapshot that
   * notifyObservers took before clearing changeFlags; for flag 10 (8 or 2), layout and theme are
   * true and lang is false.
   */
  fun isLayoutChanged(flag: Int): Boolean {
    return flag and 2 > 0
  }

  fun isThemeChanged(flag: Int): Boolean {
    return flag and 8 > 0
  }

  fun isLangChanged(flag: Int): Boolean {
    return flag and 4 > 0
  }

  /**
   * Replaces all bits at once, so passing 0 drops pending changes without notifying anyone.
   */
  fun setChangeFlags(changeFlags: Int) {
    this.changeFlags = changeFlags
  }

  fun getLineHeight(): Int {
    // Depends on the primary font size alone and is truncated: 18 gives 24.3, returned as 24; 20
    // gives 27.
    return (primaryFontSize * 1.35).toInt()
  }

  fun addObserver(observer: ConfigObserver) {
    if (observers == null) {
      observers = arrayListOf()
    }
    // ArrayList keeps duplicates, so adding the same observer twice gets it called twice per
    // notify.
    observers!!.add(observer)
  }

  fun notifyObservers() {
    val changeFlags = changeFlags
    if (changeFlags > 0) {
      // Zeroing before the callbacks means a change an observer makes while handling this one is
      // kept for the next notifyObservers instead of being wiped.
      this.changeFlags = 0
      observers?.forEach {
        it.onConfigChanged(
          this.isThemeChanged(changeFlags),
          this.isLayoutChanged(changeFlags),
          this.isLangChanged(changeFlags)
        )
      }
    }
  }

  /**
   * Gets one call per notifyObservers that found a nonzero flag value, with each argument decoded
   * from that value.
   */
  interface ConfigObserver {
    fun onConfigChanged(
      isThemeChanged: Boolean,
      isLayoutChanged: Boolean,
      isLangChanged: Boolean
    )
  }

  /**
   * value holds the lowercase code, but OptionLoader stores name and reads it back with valueOf.
   */
  enum class LANG(val value: String) {
    ZH_CN("zh_cn"),
    ZH_TW("zh_tw")
  }

}
