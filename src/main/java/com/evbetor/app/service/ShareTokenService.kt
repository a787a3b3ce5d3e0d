/*
 * Resolves a share token from an intent extra into a URL and broadcasts that URL inside the app.
 * IntentService runs onHandleIntent on a worker thread, one intent at a time, so the blocking
 * repository call stays off the main thread.
 */
package com.evbetor.app.service

import android.app.IntentService
import android.content.Intent
import com.evbetor.app.injection.RepositoryProvider as AppStores
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ShareTokenService : IntentService("ShareToken") {

    val repository = AppStores.provideRankRepository()

    override fun onHandleIntent(intent: Intent?) {
        // getString falls back to an empty string, so this elvis return covers only a null intent
        // or null extras. A missing key is caught by the empty check.
        val token =
            intent?.extras?.getString("token", "") ?: return
        if (token.isEmpty()) {
            return
        }
        try {
            val result = repository.getShareTokenInfo(token).blockingGet()
            if (result.url.isNotBlank()) {
                LocalBroadcastManager.getInstance(applicationContext)
                    .sendBroadcast(
                        Intent("elritix.intent.action.SHARE_TOKEN_REQUEST").putExtra(
                            "url",
                            result.url
                        )
                    )
            }
        } catch (ex: Exception) {
            // Errors are printed and dropped, and no broadcast is sent.
            ex.printStackTrace()
        }
    }
}
