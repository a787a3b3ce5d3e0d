package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.elritix.data.AdDataRepository
import com.elritix.domain.model.ActOperation
import com.evbetor.app.injection.RepositoryProvider as AppStores
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the splash operation and preloads its image; SplashActListener caches the operation
 * once the image is ready, for the next splash screen to show.
 */
class SplashActWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val repository = AppStores.providedConsumePointRepository()
        val error = repository.requestSplashActOperation()
            .doOnSuccess { operations ->
                // Nothing is loaded when there is no operation to show.
                val operation = operations.list.firstOrNull() as ActOperation? ?: return@doOnSuccess
                Glide.with(applicationContext).load(operation.image)
                    .listener(SplashActListener(AdDataRepository(AppStores.coreStore), operations))
                    .preload()
            }
            .ignoreElement()
            .blockingGet()
        if (error != null) Result.retry() else Result.success()
    }
}
