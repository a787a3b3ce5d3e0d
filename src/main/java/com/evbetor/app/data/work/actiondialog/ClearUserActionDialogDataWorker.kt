/*
 * Deletes the stored show times of the user action dialog through a repository built over
 * RepositoryProvider.userActionStore.
 */
package com.evbetor.app.data.work.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.useraction.UserActionDialogDataRepository

class ClearUserActionDialogDataWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    /**
     * Every Throwable is caught and turned into ListenableWorker.Result.Failure().
     */
    override fun doWork(): Result = try {
        val repo = UserActionDialogDataRepository(RepositoryProvider.userActionStore)
        // Input "clear_all" defaults to false when absent, and its value is passed straight to
        // deleteShowTimes.
        repo.deleteShowTimes(inputData.getBoolean("clear_all", false))
        Result.success()
    } catch (e: Throwable) {
        ListenableWorker.Result.Failure()
    }
}
