// Stand-in for androidx.work.WorkerParameters (AndroidX work-runtime): what a worker is made with: its id, input, tags, attempt and executor.
package androidx.work

import java.util.UUID
import java.util.concurrent.Executor

class WorkerParameters(
    val id: UUID,
    val inputData: Data,
    tags: Collection<String>,
    val runAttemptCount: Int,
    val backgroundExecutor: Executor,
    internal val progressSink: (Data) -> Unit = {},
) {
    val tags: Set<String> = HashSet(tags)
}
