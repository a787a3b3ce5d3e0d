// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker (AndroidX work-runtime): runs the worker class named in its input, with the rest of its input.
package androidx.work.impl.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

class ConstraintTrackingWorker(appContext: Context, private val workerParameters: WorkerParameters) :
    ListenableWorker(appContext, workerParameters) {

    @Volatile
    var delegate: ListenableWorker? = null
        private set

    override fun startWork(): ListenableFuture<Result> {
        val className = inputData.getString(ARGUMENT_CLASS_NAME)
        if (className.isNullOrEmpty()) {
            return SettableFuture.create<Result>().apply { set(Result.failure()) }
        }
        val worker = try {
            Class.forName(className).asSubclass(ListenableWorker::class.java)
                .getConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(applicationContext, workerParameters)
        } catch (e: ReflectiveOperationException) {
            return SettableFuture.create<Result>().apply { set(Result.failure()) }
        }
        delegate = worker
        // The delegate starts at once; the library's version first checks the work's constraints
        // and, when they are not met, returns retry.
        return worker.startWork()
    }

    override fun onStopped() {
        delegate?.stop()
    }

    companion object {
        const val ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
    }
}
