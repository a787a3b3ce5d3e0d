// Stand-in for androidx.work.WorkRequest, OneTimeWorkRequest and OneTimeWorkRequestBuilder (AndroidX work-runtime): a worker class to run, with its input, tags, constraints and delay.
package androidx.work

import java.util.UUID
import java.util.concurrent.TimeUnit

abstract class WorkRequest internal constructor(
    val id: UUID,
    val workerClass: Class<out ListenableWorker>,
    val inputData: Data,
    val tags: Set<String>,
    val constraints: Constraints,
    val initialDelayMillis: Long,
) {
    val stringId: String
        get() = id.toString()

    @Suppress("UNCHECKED_CAST")
    abstract class Builder<B : Builder<B, W>, W : WorkRequest> internal constructor(
        internal val workerClass: Class<out ListenableWorker>
    ) {
        internal var id: UUID = UUID.randomUUID()
        internal var inputData: Data = Data.EMPTY
        internal val tags = LinkedHashSet<String>().apply { add(workerClass.name) }
        internal var constraints: Constraints = Constraints.NONE
        internal var initialDelayMillis = 0L

        fun setId(id: UUID): B = apply { this.id = id } as B

        fun addTag(tag: String): B = apply { tags.add(tag) } as B

        fun setInputData(inputData: Data): B = apply { this.inputData = inputData } as B

        fun setConstraints(constraints: Constraints): B = apply { this.constraints = constraints } as B

        fun setInitialDelay(duration: Long, timeUnit: TimeUnit): B =
            apply { initialDelayMillis = timeUnit.toMillis(duration) } as B

        // This and keepResultsForAtLeast drop their arguments, while the library stores them on
        // the request; retries here always use WorkManager's own linear delay.
        fun setBackoffCriteria(backoffPolicy: BackoffPolicy, backoffDelay: Long, timeUnit: TimeUnit): B = this as B

        fun keepResultsForAtLeast(duration: Long, timeUnit: TimeUnit): B = this as B

        fun build(): W {
            val request = buildInternal()
            id = UUID.randomUUID()
            return request
        }

        internal abstract fun buildInternal(): W
    }
}

class OneTimeWorkRequest internal constructor(builder: Builder) : WorkRequest(
    builder.id, builder.workerClass, builder.inputData, HashSet(builder.tags), builder.constraints,
    builder.initialDelayMillis
) {
    class Builder(workerClass: Class<out ListenableWorker>) :
        WorkRequest.Builder<Builder, OneTimeWorkRequest>(workerClass) {
        override fun buildInternal(): OneTimeWorkRequest = OneTimeWorkRequest(this)
    }

    companion object {
        @JvmStatic
        fun from(workerClass: Class<out ListenableWorker>): OneTimeWorkRequest = Builder(workerClass).build()

        @JvmStatic
        fun from(workerClasses: List<Class<out ListenableWorker>>): List<OneTimeWorkRequest> =
            workerClasses.map { Builder(it).build() }
    }
}

inline fun <reified W : ListenableWorker> OneTimeWorkRequestBuilder(): OneTimeWorkRequest.Builder =
    OneTimeWorkRequest.Builder(W::class.java)
