/*
 * Holds the reader's layout and typography settings and gathers their changes into a bit mask that
 * reaches observers in one batch. Property delegates and setLanguage OR flags into pendingChanges.
 * dispatchChanges then hands the collected bits to every observer and clears them. This lets a
 * caller set any number of options and dispatch once.
 */
package group.deny.reader.config

import android.graphics.Typeface

import group.deny.app.reader.ReaderBlockTask

class ReaderOptions(var theme: ReaderThemeConfig) {
    /**
     * Every delegate here is given the same flag 8, so changes of any kind to these options merge
     * into one bit.
     */
    var primaryFontSize by ReaderBlockTask({notifyPropertyChanged(8)}, 0)
    var secondaryFontSize by ReaderBlockTask({notifyPropertyChanged(8)}, 0)

    var marginTop by ReaderBlockTask({notifyPropertyChanged(8)}, 0)
    var marginStart by ReaderBlockTask({notifyPropertyChanged(8)}, 0)
    var marginEnd by ReaderBlockTask({notifyPropertyChanged(8)}, 0)
    var marginBottom by ReaderBlockTask({notifyPropertyChanged(8)}, 0)

    var lineSpaceExtra by ReaderBlockTask({notifyPropertyChanged(8)}, 0)
    var paragraphSpaceExtra by ReaderBlockTask({notifyPropertyChanged(8)}, 0)
    var marginTopExtra by ReaderBlockTask({notifyPropertyChanged(8)}, 0)

    @JvmField
    var language: OptionConfig.LANG = OptionConfig.LANG.ZH_CN

    var headerMarginTop by ReaderBlockTask({ notifyPropertyChanged(8) }, 0)
    var headerMarginBottom by ReaderBlockTask({ notifyPropertyChanged(8) }, 0)

    var indent by ReaderBlockTask({ notifyPropertyChanged(8) }, true)
    var justify by ReaderBlockTask({ notifyPropertyChanged(8) }, true)

    var typeface: Typeface? by ReaderBlockTask({ notifyPropertyChanged(8) }, null)

    var fontName = ""

    // The day theme to go back to when night mode is turned off.
    var restoreTheme = ""

    /**
     * Bit 8 comes from the delegated properties and bit 4 from setLanguage; no method here sets
     * bit 2.
     */
    var pendingChanges = 0
    private var observers: ArrayList<ReaderConfigListener>? = null

    var onChangeCallback: (() -> Unit)? = null

    /**
     * Example: a margin change followed by setLanguage leaves 12, which observers receive as
     * (true, false, true). The mask is cleared before observers run, so any changes they make wait
     * for the next dispatch.
     */
    fun dispatchChanges() {
        if (pendingChanges > 0) {
            val change = pendingChanges
            pendingChanges = 0
            observers?.forEach {
                it.onConfigChanged(
                    change and 0x08 > 0,
                    change and 0x02 > 0,
                    change and 0x04 > 0,
                )
            }
        }
    }

    /**
     * Creates the list on first use; an observer added twice is notified twice.
     */
    fun addObserver(observer: ReaderConfigListener) {
        if (observers == null) {
            observers = arrayListOf()
        }
        observers?.add(observer)
    }

    /**
     * onChangeCallback runs on every flagged change, while observers hear nothing until
     * dispatchChanges is called.
     */
    private fun notifyPropertyChanged(flag: Int) {
        pendingChanges = pendingChanges or flag
        onChangeCallback?.invoke()
    }

    /**
     * Unlike the delegates, this does not invoke onChangeCallback, and assigning language directly
     * sets no bit at all.
     */
    fun setLanguage(lang: OptionConfig.LANG) {
        if (language == lang) {
            return
        }
        language = lang
        pendingChanges = pendingChanges or 4
    }
}
