/*
 * Background job that, when the core count is nonzero, calls finishBenefits and waits on it
 * synchronously.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import kotlinx.coroutines.coroutineScope

class FinishBenefitsWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = coroutineScope {
        if (AppStores.getCoreCount() == 0) {
            return@coroutineScope Result.success()
        }
        val repo = AppStores.provideReaderRepository()
        // blockingGet yields the error or null; runAttemptCount starts at 0, so counts 0 to 2
        // retry and count 3 fails, giving four attempts.
        if (repo.finishBenefits().ignoreElement().blockingGet() != null) {
            return@coroutineScope if (runAttemptCount >= 3) Result.failure() else Result.retry()
        }
        Result.success()
    }
}
