package tasks

import java.util.concurrent.Executor

/**
 * A task that more work can be queued behind: continueWith hands the continuation's result on as
 * the next task's result, continueWithTask waits for the task the continuation returns.
 */
interface BaseTask : Task {
    fun continueWith(executor: Executor, continuation: Continuation): BaseTask

    fun continueWithTask(executor: Executor, continuation: Continuation): BaseTask
}
