package androidx.work.impl.model

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.WorkInfo

/**
 * One row of a WorkManager status query: a work spec's id, state, output, timing, constraints and
 * retry settings, with its tags and progress.
 */
data class q_2(
    val id: String?,
    val state: WorkInfo.State?,
    val output: Data,
    val initialDelay: Long,
    val intervalDuration: Long,
    val flexDuration: Long,
    val constraints: Constraints,
    val runAttemptCount: Int,
    val backoffPolicy: BackoffPolicy?,
    val backoffDelayDuration: Long,
    val periodStartTime: Long,
    val minimumRetentionDuration: Int,
    val scheduleRequestedAt: Int,
    val nextScheduleTime: Long,
    val runInSameGeneration: Int,
    val tags: List<Any?>,
    val progress: List<Any?>,
)
