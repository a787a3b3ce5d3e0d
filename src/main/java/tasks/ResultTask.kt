package tasks

/** A finished sign-in task whose result is read with the exception type it may throw. */
typealias ResultTask = com.google.android.gms.tasks.Task<*>
