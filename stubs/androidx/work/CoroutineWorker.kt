// Stand-in for androidx.work.CoroutineWorker (AndroidX work-runtime-ktx): a worker whose suspending doWork runs in a coroutine.
package androidx.work

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    private val job = Job()

    open val coroutineContext: CoroutineDispatcher = Dispatchers.Default

    abstract suspend fun doWork(): Result

    final override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        CoroutineScope(coroutineContext + job).launch {
            try {
                future.set(doWork())
            } catch (t: Throwable) {
                future.setException(t)
            }
        }
        future.addListener({ if (future.isCancelled) job.cancel() }, Runnable::run)
        return future
    }

    suspend fun setProgress(data: Data) {
        params.progressSink(data)
    }

    final override fun onStopped() {
        super.onStopped()
        // Cancels only the coroutine job, so the returned future is left uncancelled; AndroidX's
        // CoroutineWorker instead cancels that future on stop.
        job.cancel()
    }
}
