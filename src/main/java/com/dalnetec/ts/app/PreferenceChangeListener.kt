/*
 * Watches shared preferences. When the "deeplink" key changes to a non-null string, that string
 * goes to the app's Firebase deep-link handling; a removed key, read as null, is ignored.
 */
package com.dalnetec.ts.app

import android.content.SharedPreferences

class PreferenceChangeListener(val app: EvbetorApp) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if ("deeplink" == key) {
            val deepLink = sharedPreferences.getString(key, null)
            if (deepLink != null) {
                app.handleFirebaseDeepLink(deepLink)
            }
        }
    }
}
