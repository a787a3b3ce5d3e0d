/*
 * Handles a broadcast in one of three unrelated ways, chosen by the mode given at construction.
 * Mode 0 records the broadcast, restarts three named sync works with the REPLACE policy, enqueues
 * an ActionDialogWorker run, and, when a user is signed in, replaces the Unicorn user info with
 * that user's name, avatar, ids and app version. Mode 1 clears two flags on dq while holding the
 * lock on dq.b, then calls c0_2.A. Any other mode reacts only to HDMI audio plug broadcasts and
 * writes a value to kn0.n.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Data
import androidx.work.impl.model.f_2
import com.google.android.gms.internal.ads.dq
import com.google.android.gms.internal.ads.eq
import com.google.android.gms.internal.ads.kn0
import com.evbetor.app.data.work.actiondialog.ActionDialogWorker
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.c0_2
import org.json.JSONObject

class AppBroadcastReceiver(val mode: Int) : BroadcastReceiver() {

    /**
     * The parameterless constructor lets the system create the receiver itself; it picks mode 1.
     */
    constructor() : this(1)

    override fun onReceive(context: Context, intent: Intent) {
        // Only 0 and 1 have their own branches; every other mode value falls through to the HDMI
        // plug handling.
        when (mode) {
            0 -> {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                f_2.d()
                f_2.r()
                // Restart the sync workers, replacing any pending runs.
                val policy = ExistingWorkPolicy.REPLACE
                f_2.d.beginUniqueWork("BookshelfPullWorker", policy, f_2.f("BookshelfPullWorker", null)).enqueue()
                val sectionValues = HashMap<String, Any?>()
                // Only the history worker gets input data, a single key; the bookshelf and report
                // workers are given null.
                sectionValues["BookHistoryPullWorkerSection"] = ""
                val historyInput = Data.Builder().putAll(sectionValues).build()
                Data.toByteArrayInternal(historyInput)
                f_2.d.beginUniqueWork("BookHistoryPullWorker", policy, f_2.f("BookHistoryPullWorker", historyInput)).enqueue()
                f_2.d.beginUniqueWork("ReadingReportWorker", policy, f_2.f("ReadingReportWorker", null)).enqueue()
                f_2.e(true)
                // This run is enqueued without a unique name, so it is added next to any pending
                // runs instead of replacing them.
                WorkManager.getInstance(context.applicationContext).enqueue(OneTimeWorkRequest.Builder(ActionDialogWorker::class.java).build())

                // Refresh the customer-service profile of the signed-in user.
                val user = AppStores.coreStore.currentUser
                // With no signed-in user, the Unicorn session is left as it is.
                if (user != null) {
                    // The previous session is logged out before the new user info is set.
                    Unicorn.logout()
                    val info = YSFUserInfo()
                    // Stays null if the package lookup fails; the template below then writes
                    // "value": "null".
                    var versionName: String? = null
                    try {
                        versionName = context.packageManager
                            .getPackageInfo(context.packageName, 128).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                    // JSONObject.quote escapes the name and adds its own quotes, so a"b becomes
                    // "a\"b". The avatar, id and version are inserted as they are, inside literal
                    // quotes.
                    info.data = """
            [{"key":"real_name", "value": ${JSONObject.quote(user.name)}},
            {"key":"avatar", "value": "${user.avatar}"},
            {"index": 0, "key":"UID", "label": "用户ID", "value": "${user.id}"},
            {"index": 1, "key":"version", "label": "应用版本", "value": "$versionName"}]
        """.trimIndent()
                    info.userId = AppStores.currentUserId().toString()
                    Unicorn.setUserInfo(info)
                }
            }
            1 -> {
                // Both flags are cleared while the lock on dq.b is held, and the message is passed
                // to eq.e. c0_2.A runs after the lock is released.
                synchronized(dq.b) {
                    dq.c = false
                    dq.d = false
                    eq.e("Ad debug logging enablement is out of date.")
                }
                c0_2.A(context)
            }
            else -> {
                if (intent.action == AudioManager.ACTION_HDMI_AUDIO_PLUG) {
                    // A missing extra reads as -1. State 0 sets kn0.n to 1, state 1 sets it to 2,
                    // and any other state leaves it unchanged.
                    when (intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1)) {
                        0 -> kn0.n = 1
                        1 -> kn0.n = 2
                    }
                }
            }
        }
    }
}
