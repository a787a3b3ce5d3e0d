/*
 * Keeps push providers and reports a push token to a caller's block. registerProvider always uses
 * the key "Google", so the map holds at most one entry and the last provider registered wins.
 * requestPushToken launches a main-dispatcher coroutine that awaits the Firebase token and then
 * calls block with the key and the token.
 */
package group.deny.platform_api

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import group.deny.platform_google.GooglePlatformProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object PushProvider {
    private val providers = LinkedHashMap<String, PlatformProvider>()

    fun registerProvider(provider: PlatformProvider) {
        providers["Google"] = provider
    }

    fun requestPushToken(context: Context, block: (String, String) -> Unit) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            for ((type, provider) in providers) {
                // Each provider must be a GooglePlatformProvider, or this cast throws
                // ClassCastException inside the coroutine.
                provider as GooglePlatformProvider
                val token = suspendCoroutine<String> { continuation ->
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        continuation.resume(task.result)
                    }
                }
                block(type, token)
            }
        }
    }
}
