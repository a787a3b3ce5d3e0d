/*
 * Base activity that can override the base context's configuration and warns about clock skew on
 * resume. attachBaseContext runs before the activity is created, so the font and locale choice
 * applies to everything built from that context. onResume reads the shared network client's clock
 * skew.
 */
package com.dalnetec.ts.app

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.util.AppPreferences
import java.util.Locale
import kotlin.math.abs
import kotlin.reflect.w_2
import com.evbetor.app.util.ToastUtil

abstract class BaseConfigActivity : AppCompatActivity() {

    /**
     * With "settings_system_font" true, the default, the base context is used unchanged. Otherwise
     * font scale is forced to 1 and the locale is set to simplified Chinese only when w_2.i()
     * matches it, and to traditional Chinese in every other case.
     */
    final override fun attachBaseContext(base: Context) {
        var context = base
        val isDefault =
            AppPreferences.mPreferences
                .getBoolean("settings_system_font", true)

        if (!isDefault) {
            val override = Configuration(base.resources.configuration).apply {
                fontScale = 1F
                when(w_2.i()) {
                    Locale.SIMPLIFIED_CHINESE -> {
                        setLocale(Locale.SIMPLIFIED_CHINESE)
                    }
                    Locale.TRADITIONAL_CHINESE -> {
                        setLocale(Locale.TRADITIONAL_CHINESE)
                    }
                    else -> {
                        setLocale(Locale.TRADITIONAL_CHINESE)
                    }
                }
            }

            context = base.createConfigurationContext(override)
        }

        super.attachBaseContext(context)
    }

    override fun onResume() {
        super.onResume()

        val headerInterceptor = AppStores.coreStore.networkApi.client.headerInterceptor.value
        // The skew is checked in both directions: any magnitude above 300 shows the warning, on
        // each resume.
        if (abs(headerInterceptor.clockSkew) > 300L) {
            ToastUtil.show(this, "您設備的時間不正確，請調整設備時間")
        }
    }
}
