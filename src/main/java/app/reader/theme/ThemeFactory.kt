/*
 * Maps a theme id to a theme config, constructing a new object on every call. Any id it does not
 * know gives DefaultTheme.
 */
package app.reader.theme

import group.deny.reader.config.DefaultNightTheme
import group.deny.reader.config.ReaderThemeConfig

object ThemeFactory {

    /**
     * Matching is exact, so "Theme.1" with a capital letter falls through to DefaultTheme.
     */
    fun forThemeId(themeId: String): ReaderThemeConfig {
        return when (themeId) {
            "default.night" -> DefaultNightTheme()
            "theme.1" -> DefaultTheme()
            "theme.2" -> SepiaTheme()
            "theme.3" -> WarmGrayTheme()
            "theme.4" -> GreenTheme()
            "theme.5" -> DarkTheme()
            "theme.gray" -> GrayTheme()
            "theme.pink" -> PinkTheme()
            else -> DefaultTheme()
        }
    }
}
