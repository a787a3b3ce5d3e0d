package androidx.work

/**
 * The failed result of a worker, under the short name that the workers construct it by.
 */
typealias k_2 = ListenableWorker.Result.Failure
