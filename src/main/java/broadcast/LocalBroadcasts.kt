/*
 * Wraps the application's LocalBroadcastManager so callers register, unregister and send
 * in-process intents through one object; register and unregister are aliases of the longer names.
 */
package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** The app's in-process broadcasts, handed to the LocalBroadcastManager of the application. */
class LocalBroadcasts private constructor(private val manager: LocalBroadcastManager) {

    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) = manager.registerReceiver(receiver, filter)

    fun register(receiver: BroadcastReceiver, filter: IntentFilter) = registerReceiver(receiver, filter)

    fun unregisterReceiver(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    fun unregister(receiver: BroadcastReceiver) = unregisterReceiver(receiver)

    fun sendBroadcast(intent: Intent): Boolean = manager.sendBroadcast(intent)

    companion object {
        // Each call makes a new wrapper, but all share the one manager LocalBroadcastManager keeps
        // per application, so a receiver registered through one wrapper can be unregistered
        // through another.
        @JvmStatic
        fun getInstance(context: Context) = LocalBroadcasts(LocalBroadcastManager.getInstance(context))
    }
}
