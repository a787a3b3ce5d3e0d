package tasks

/** Continues work once an earlier step has finished, with that step's outcome. */
interface TaskContinuation {
    fun then(task: Any?): Any?
}
