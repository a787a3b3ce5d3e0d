/*
 * Loads the user action dialog data on the worker thread and leaves it in
 * EmailUtils.actionDialogData for other code to read.
 */
package com.evbetor.app.data.work.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.useraction.UserActionDialogDataRepository
import app.holder.EmailUtils
import app.popup.UserActionDialogData

class ActionDialogWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    /**
     * Any Throwable, including a failed cast of the dialog data, ends in ListenableWorker.Result.Failure() instead of escaping
     * the worker.
     */
    override fun doWork(): Result = try {
        // Needs RepositoryProvider.inject to have run; otherwise reading the lateinit
        // userActionStore throws and the catch below returns Failure.
        val useDataSource = UserActionDialogDataRepository(RepositoryProvider.userActionStore)
        val data = useDataSource.getUserActionDialogData().blockingGet() as UserActionDialogData
        EmailUtils.actionDialogData = data
        Result.success()
    } catch (e: Throwable) {
        ListenableWorker.Result.Failure()
    }
}
