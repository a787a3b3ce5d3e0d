package tasks

/** A task whose outcome a continuation reads, under the name the settings callbacks give it. */
typealias PendingTask = Task
