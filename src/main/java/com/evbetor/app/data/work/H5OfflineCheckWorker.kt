/*
 * Background job that syncs offline web packages, asking for a retry when sync returns false or
 * throws.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.offline.OfflinePackageManager

class H5OfflineCheckWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // With counts starting at 0, attempts 0 through 3 run the sync, and the fifth attempt
        // fails without trying.
        if (runAttemptCount > 3) {
            return Result.failure()
        }
        return try {
            if (OfflinePackageManager().sync()) {
                Result.success()
            } else {
                runAttemptCount
                Result.retry()
            }
        } catch (e: Throwable) {
            Result.retry()
        }
    }
}
