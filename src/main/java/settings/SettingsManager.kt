package settings

import android.content.Context

/** The app's simple settings, kept in their own shared preferences file under SettingKey names. */
class SettingsManager private constructor() {

    fun getInt(context: Context, key: String, default: Int = 0): Int =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(key, default)

    companion object {
        private const val FILE = "app_settings"

        val instance: SettingsManager by lazy { SettingsManager() }
    }
}
