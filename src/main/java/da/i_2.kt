package da

import tasks.Task
import tasks.TaskCompletionSource

/** The producer's side of a task: completes the task it hands out, at most once by d. */
class i_2 {
    private val source = TaskCompletionSource()

    /** The task this source completes. */
    fun getTask(): Task = source.task

    /** Fails the task. */
    fun a(e: Exception) = source.setException(e)

    /** Completes the task with value. */
    fun b(value: Any?) = source.setResult(value)

    /** Completes the task with value unless it is already complete. */
    fun d(value: Any?) = source.trySetResult(value)
}
