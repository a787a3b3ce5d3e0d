package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the splash recommendation and saves it, for the next splash screen to show.
 */
class SplashFetchWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val error = AppStores.provideChapterRepository().fetchSplashRecommend().blockingGet()
        if (error != null) Result.retry() else Result.success()
    }
}
