package com.google.firebase.crashlytics.internal.common

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import tasks.Task
import tasks.TaskImpl

/** The crash report controller; e runs its work one task at a time, off the calling thread. */
class l_2 {
    @JvmField
    val e = Worker()

    class Worker {
        private val executor = Executors.newSingleThreadExecutor()

        /** Runs work and completes the returned task with its result or failure. */
        fun g(work: Callable<*>): Task {
            val task = TaskImpl()
            executor.execute {
                try {
                    task.setResult(work.call())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            return task
        }
    }
}
