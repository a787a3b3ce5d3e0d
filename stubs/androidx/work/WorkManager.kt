// Stand-in for androidx.work.WorkManager (AndroidX work-runtime): runs enqueued work on a background pool, unique work by name, and reports each piece's WorkInfo as LiveData.
package androidx.work

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

open class WorkManager internal constructor(context: Context) {
    private val appContext: Context = context.applicationContext ?: context
    private val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(4) { r ->
        Thread(r, "WorkManager-worker").apply { isDaemon = true }
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val records = LinkedHashMap<UUID, Record>()
    private val uniqueNames = HashMap<String, MutableList<UUID>>()

    private inner class Record(var request: WorkRequest) {
        @Volatile
        var info = WorkInfo(request.id, WorkInfo.State.ENQUEUED, request.tags)
        val liveData = MutableLiveData(info)
        var worker: ListenableWorker? = null
        var attempt = 0
        var next: List<WorkRequest> = emptyList()
    }

    private fun update(record: Record, info: WorkInfo) {
        record.info = info
        mainHandler.post { record.liveData.value = info }
    }

    fun enqueue(request: WorkRequest): Operation = enqueue(listOf(request))

    fun enqueue(requests: List<WorkRequest>): Operation {
        for (request in requests) {
            schedule(request, request.initialDelayMillis, emptyList())
        }
        return Operation.SUCCESS
    }

    fun enqueueUniqueWork(uniqueWorkName: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest): Operation =
        beginUniqueWork(uniqueWorkName, policy, request).enqueue()

    fun beginUniqueWork(uniqueWorkName: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest): WorkContinuation =
        WorkContinuation(this, uniqueWorkName, policy, listOf(request), null)

    fun beginUniqueWork(uniqueWorkName: String, policy: ExistingWorkPolicy, requests: List<OneTimeWorkRequest>): WorkContinuation =
        WorkContinuation(this, uniqueWorkName, policy, requests, null)

    fun beginWith(request: OneTimeWorkRequest): WorkContinuation = WorkContinuation(this, null, ExistingWorkPolicy.APPEND, listOf(request), null)

    internal fun enqueueChain(name: String?, policy: ExistingWorkPolicy, chain: List<List<WorkRequest>>): Operation {
        if (chain.isEmpty()) return Operation.SUCCESS
        synchronized(records) {
            if (name != null) {
                val existing = uniqueNames[name].orEmpty().mapNotNull { records[it] }.filter { !it.info.state.isFinished }
                if (existing.isNotEmpty()) {
                    when (policy) {
                        ExistingWorkPolicy.KEEP -> return Operation.SUCCESS
                        ExistingWorkPolicy.REPLACE -> existing.forEach { cancel(it) }
                        ExistingWorkPolicy.APPEND, ExistingWorkPolicy.APPEND_OR_REPLACE -> {
                            val last = existing.last()
                            // APPEND and APPEND_OR_REPLACE act alike here: the chain goes after
                            // only the last unfinished request of that name, ignoring finished
                            // ones; the library puts it after every leaf and, under APPEND, fails
                            // or cancels it when a leaf failed or was cancelled.
                            last.next = last.next + chain.first()
                            uniqueNames[name] = (uniqueNames[name].orEmpty() + chain.flatten().map { it.id }).toMutableList()
                            for (request in chain.flatten()) {
                                records[request.id] = Record(request).also { r -> r.info = WorkInfo(request.id, WorkInfo.State.BLOCKED, request.tags) }
                            }
                            linkChain(chain)
                            return Operation.SUCCESS
                        }
                    }
                }
                uniqueNames[name] = chain.flatten().map { it.id }.toMutableList()
            }
        }
        for (request in chain.drop(1).flatten()) {
            synchronized(records) {
                records[request.id] = Record(request).also { r -> r.info = WorkInfo(request.id, WorkInfo.State.BLOCKED, request.tags) }
            }
        }
        linkChain(chain)
        for (request in chain.first()) {
            schedule(request, request.initialDelayMillis, if (chain.size > 1) chain[1] else emptyList())
        }
        return Operation.SUCCESS
    }

    private fun linkChain(chain: List<List<WorkRequest>>) {
        synchronized(records) {
            for (i in 0 until chain.size - 1) {
                for (request in chain[i]) {
                    records[request.id]?.let { it.next = chain[i + 1] }
                }
            }
        }
    }

    private fun schedule(request: WorkRequest, delayMillis: Long, next: List<WorkRequest>) {
        val record = synchronized(records) {
            records.getOrPut(request.id) { Record(request) }.also { if (next.isNotEmpty()) it.next = next }
        }
        update(record, WorkInfo(request.id, WorkInfo.State.ENQUEUED, request.tags, runAttemptCount = record.attempt))
        // Constraints are never checked here: work runs once its delay passes, while the library
        // waits until a request's constraints are met.
        executor.schedule({ run(record) }, delayMillis, TimeUnit.MILLISECONDS)
    }

    private fun run(record: Record) {
        val request = record.request
        if (record.info.state != WorkInfo.State.ENQUEUED) return
        update(record, WorkInfo(request.id, WorkInfo.State.RUNNING, request.tags, runAttemptCount = record.attempt))
        val result: ListenableWorker.Result = try {
            val params = WorkerParameters(request.id, request.inputData, request.tags, record.attempt, executor) { progress ->
                update(record, WorkInfo(request.id, WorkInfo.State.RUNNING, request.tags, progress = progress, runAttemptCount = record.attempt))
            }
            val worker = request.workerClass.getConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(appContext, params)
            record.worker = worker
            // Here startWork is called and awaited on a pool thread, while the library calls it on
            // the main thread.
            worker.startWork().get()
        } catch (e: Exception) {
            ListenableWorker.Result.failure()
        }
        if (record.info.state == WorkInfo.State.CANCELLED) return
        when (result) {
            is ListenableWorker.Result.Success -> {
                update(record, WorkInfo(request.id, WorkInfo.State.SUCCEEDED, request.tags, result.outputData, runAttemptCount = record.attempt))
                // Each succeeding request schedules the whole next step at once, with only its own
                // output merged in, so a step after several parallel requests starts after the
                // first of them succeeds; the library waits for all of them and merges every
                // output.
                for (next in record.next) {
                    val merged = Data.Builder().putAll(next.inputData).putAll(result.outputData).build()
                    val nextRecord = synchronized(records) { records[next.id] }
                    val nextRequest = if (result.outputData.size() == 0) next else OneTimeWorkRequest.Builder(next.workerClass)
                        .setId(next.id).setInputData(merged).setConstraints(next.constraints).also { b -> next.tags.forEach { b.addTag(it) } }.build()
                    nextRecord?.request = nextRequest
                    nextRecord?.info = WorkInfo(next.id, WorkInfo.State.ENQUEUED, next.tags)
                    schedule(nextRequest, next.initialDelayMillis, emptyList())
                }
            }
            is ListenableWorker.Result.Retry -> {
                record.attempt++
                update(record, WorkInfo(request.id, WorkInfo.State.ENQUEUED, request.tags, runAttemptCount = record.attempt))
                // Backoff is always linear from a fixed 30 s here, so retries wait 30, 60, 90 s,
                // whereas the library's default exponential policy waits 30, 60, 120 s.
                executor.schedule({ run(record) }, BACKOFF_MILLIS * record.attempt, TimeUnit.MILLISECONDS)
            }
            else -> {
                update(record, WorkInfo(request.id, WorkInfo.State.FAILED, request.tags, result.outputData, runAttemptCount = record.attempt))
                failDependents(record)
            }
        }
    }

    private fun failDependents(record: Record) {
        for (next in record.next) {
            val nextRecord = synchronized(records) { records[next.id] } ?: continue
            update(nextRecord, WorkInfo(next.id, WorkInfo.State.FAILED, next.tags))
            failDependents(nextRecord)
        }
    }

    private fun cancel(record: Record) {
        if (record.info.state.isFinished) return
        update(record, WorkInfo(record.request.id, WorkInfo.State.CANCELLED, record.request.tags, runAttemptCount = record.attempt))
        record.worker?.stop()
        for (next in record.next) {
            synchronized(records) { records[next.id] }?.let { cancel(it) }
        }
    }

    fun cancelWorkById(id: UUID): Operation {
        synchronized(records) { records[id] }?.let { cancel(it) }
        return Operation.SUCCESS
    }

    fun cancelAllWorkByTag(tag: String): Operation {
        synchronized(records) { records.values.filter { tag in it.request.tags } }.forEach { cancel(it) }
        return Operation.SUCCESS
    }

    fun cancelUniqueWork(uniqueWorkName: String): Operation {
        val ids = synchronized(records) { uniqueNames[uniqueWorkName].orEmpty().toList() }
        ids.forEach { cancelWorkById(it) }
        return Operation.SUCCESS
    }

    fun cancelAllWork(): Operation {
        synchronized(records) { records.values.toList() }.forEach { cancel(it) }
        return Operation.SUCCESS
    }

    fun getWorkInfoByIdLiveData(id: UUID): LiveData<WorkInfo> =
        synchronized(records) { records[id]?.liveData } ?: MutableLiveData()

    fun getWorkInfosByTagLiveData(tag: String): LiveData<List<WorkInfo>> {
        val infos = synchronized(records) { records.values.filter { tag in it.request.tags }.map { it.info } }
        // This is a one-time snapshot: unlike the library's LiveData, it never updates as work
        // changes state.
        return MutableLiveData(infos)
    }

    fun getWorkInfosForUniqueWorkLiveData(uniqueWorkName: String): LiveData<List<WorkInfo>> {
        val infos = synchronized(records) { uniqueNames[uniqueWorkName].orEmpty().mapNotNull { records[it]?.info } }
        return MutableLiveData(infos)
    }

    companion object {
        private const val BACKOFF_MILLIS = 30_000L

        @Volatile
        private var instance: WorkManager? = null

        /** The app's WorkManager; a new application (as each test run under Robolectric has) gets a new one. */
        @JvmStatic
        fun getInstance(context: Context): WorkManager {
            val app = context.applicationContext ?: context
            return synchronized(this) {
                instance?.takeIf { it.appContext === app } ?: WorkManager(app).also { instance = it }
            }
        }
    }
}

/** A chain of requests begun with WorkManager.beginUniqueWork or beginWith. */
class WorkContinuation internal constructor(
    private val workManager: WorkManager,
    private val name: String?,
    private val policy: ExistingWorkPolicy,
    private val requests: List<WorkRequest>,
    private val parent: WorkContinuation?,
) {
    fun then(request: OneTimeWorkRequest): WorkContinuation = then(listOf(request))

    fun then(work: List<OneTimeWorkRequest>): WorkContinuation = WorkContinuation(workManager, name, policy, work, this)

    private fun chain(): List<List<WorkRequest>> = (parent?.chain() ?: emptyList()) + listOf(requests)

    fun enqueue(): Operation = workManager.enqueueChain(name, policy, chain())
}

/** The outcome of a WorkManager call; here every call is done by the time it returns. */
interface Operation {
    companion object {
        @JvmField
        val SUCCESS: Operation = object : Operation {}
    }
}
