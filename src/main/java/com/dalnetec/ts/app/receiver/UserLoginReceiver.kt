/*
 * Reacts to a user-login broadcast by resetting local state and registering the user again with
 * outside services. onReceive reports the broadcast to an analytics helper, then calls
 * WorkManagerHelper for push setup, the cache, download, record and reading-state resets and the
 * logged-in flag, and has AdsCacheManager refresh. It enqueues two one-time WorkManager jobs for
 * action-dialog data, and when a user balance exists it replaces the Unicorn customer-service
 * session with one that describes this user.
 */
package com.dalnetec.ts.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dalnetec.ts.app.ads.AdsCacheManager
import com.evbetor.app.data.work.WorkManagerHelper
import com.evbetor.app.data.work.actiondialog.ActionDialogWorker
import com.evbetor.app.data.work.actiondialog.ClearUserActionDialogDataWorker
import com.evbetor.app.util.AppUtils
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import injection.AppConfigHolder

class UserLoginReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        println("-------------------------- user login ----------------------------")
        if ("google" == "google") {
            WorkManagerHelper.setupGooglePush()
        } else {
            WorkManagerHelper.setupOtherPush()
        }
        WorkManagerHelper.clearCache()
        WorkManagerHelper.clearDownloads()
        WorkManagerHelper.clearRecords()
        WorkManagerHelper.resetReadingState()
        AdsCacheManager.getInstance().refreshOnConfigChange()
        WorkManagerHelper.setLoggedIn(true)

        //为登录用户清空弹窗数据
        val clearWork = OneTimeWorkRequestBuilder<ClearUserActionDialogDataWorker>()
            .setInputData(
                Data.Builder()
                    .putBoolean("clear_all", true)
                    .build()
            )
            .build()
        // Using the application context keeps WorkManager independent of this receiver's
        // short-lived context.
        WorkManager.getInstance(context.applicationContext).enqueue(clearWork)

        //获取弹窗作品数据
        val actionDialogWork = OneTimeWorkRequestBuilder<ActionDialogWorker>().build()
        WorkManager.getInstance(context.applicationContext).enqueue(actionDialogWork)

        // This block is skipped when no balance is held, which leaves the current Unicorn session
        // untouched.
        AppConfigHolder.getUserBalance()?.let { userBalance ->
            Unicorn.logout()
            // The logout above drops the previous session before a fresh YSFUserInfo is filled and
            // set.
            val info = YSFUserInfo()

            // This is a JSON array of key/value objects, in which the UID and version rows also
            // carry an index and a label.
            info.data = /*language=json*/  """
            [{"key":"real_name", "value": "${userBalance.realName}"},
            {"key":"avatar", "value": "${userBalance.avatar}"},
            {"index": 0, "key":"UID", "label": "用户ID", "value": "${userBalance.uid}"},
            {"index": 1, "key":"version", "label": "应用版本", "value": "${AppUtils.getVersionName(context)}"}]
        """.trimIndent()

            info.userId = AppConfigHolder.getUid().toString()
            Unicorn.setUserInfo(info)
        }
    }
}
