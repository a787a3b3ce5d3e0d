package da

/** The task type under the name the crash reporter's code gives it. */
typealias h_2 = tasks.Task
