// Stand-in for androidx.work.ListenableWorker (AndroidX work-runtime): a unit of background work that WorkManager starts and whose Result it records.
package androidx.work

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID

abstract class ListenableWorker(appContext: Context, private val workerParams: WorkerParameters) {
    val applicationContext: Context = appContext.applicationContext ?: appContext

    @Volatile
    var isStopped: Boolean = false
        private set

    val id: UUID
        get() = workerParams.id

    val inputData: Data
        get() = workerParams.inputData

    val tags: Set<String>
        get() = workerParams.tags

    val runAttemptCount: Int
        get() = workerParams.runAttemptCount

    val backgroundExecutor: java.util.concurrent.Executor
        get() = workerParams.backgroundExecutor

    internal val params: WorkerParameters
        get() = workerParams

    abstract fun startWork(): ListenableFuture<Result>

    open fun onStopped() {}

    fun stop() {
        if (!isStopped) {
            isStopped = true
            onStopped()
        }
    }

    /**
     * AndroidX's Success, Failure and Retry override equals to compare class and output data;
     * these keep identity equality, so Result.success() never equals another Result.success().
     */
    abstract class Result internal constructor() {
        abstract val outputData: Data

        class Success @JvmOverloads constructor(override val outputData: Data = Data.EMPTY) : Result() {
            override fun toString(): String = "Success {mOutputData=$outputData}"
        }

        class Failure @JvmOverloads constructor(override val outputData: Data = Data.EMPTY) : Result() {
            override fun toString(): String = "Failure {mOutputData=$outputData}"
        }

        class Retry : Result() {
            override val outputData: Data = Data.EMPTY

            override fun toString(): String = "Retry"
        }

        companion object {
            @JvmStatic
            fun success(): Result = Success()

            @JvmStatic
            fun success(outputData: Data): Result = Success(outputData)

            @JvmStatic
            fun failure(): Result = Failure()

            @JvmStatic
            fun failure(outputData: Data): Result = Failure(outputData)

            @JvmStatic
            fun retry(): Result = Retry()
        }
    }
}
