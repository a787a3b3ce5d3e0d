/*
 * Builds ProcessInfo records through ProcessInfoProvider. Records come either from values the
 * caller supplies or from each running process that ActivityManager reports under the app's uid.
 */
package process

import android.app.ActivityManager
import android.content.Context
import user.action.ProcessInfoProvider
import report.ProcessInfo

object ProcessInfoHelper {
    /**
     * Pid and importance default to 0, and fourth is always false for records built here.
     */
    fun createProcessInfo(processName: String, pid: Int = 0, importance: Int = 0): ProcessInfo =
        ProcessInfoProvider().apply {
            // The builder keeps name, pid, importance and the default flag in first..fourth.
            first = processName
            second = pid
            third = importance
            fourth = false
        }.build()

    fun getSameUidProcesses(context: Context): List<ProcessInfo> {
        val uid = context.applicationInfo.uid
        val packageProcessName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A missing ActivityManager or a null process list gives an empty list rather than an
        // error.
        val runningProcesses =
            activityManager?.runningAppProcesses
                ?: emptyList<ActivityManager.RunningAppProcessInfo>()

        return runningProcesses
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                ProcessInfoProvider().apply {
                    // A process with no name aborts the whole call with a NullPointerException
                    // instead of being skipped.
                    first = it.processName ?: throw NullPointerException("Null processName")
                    second = it.pid
                    third = it.importance
                    // This is true only for processes whose name equals the application's
                    // processName.
                    fourth = it.processName == packageProcessName
                }.build()
            }
    }
}
