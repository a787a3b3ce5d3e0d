package com.google.firebase.crashlytics.internal.common

import app.ads.client.g2_2
import da.i_2
import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import tasks.Task
import tasks.TaskImpl

/**
 * The crash report controller; e runs its work one task at a time, off the calling thread. Its
 * report files live under folder (g.b holds the session files, m.c the three report folders).
 */
class l_2(folder: File = File(System.getProperty("java.io.tmpdir") ?: ".", "crash-reports")) {
    @JvmField
    val e = Worker()

    /** Whether the user approved sending reports. */
    @JvmField
    val b = g2_2()

    /** Completes once the unsent reports were sent or deleted. */
    @JvmField
    val q = i_2()

    @JvmField
    val g = SessionFiles(File(folder, "sessions"))

    @JvmField
    val m = ReportFiles(
        tb.a(tb.a.Folders(File(folder, "reports"), File(folder, "priority-reports"), File(folder, "native-reports")))
    )

    class SessionFiles(@JvmField val b: File)

    class ReportFiles(@JvmField val c: tb.a)

    class Worker {
        private val executor = Executors.newSingleThreadExecutor()

        /** The executor the work runs on. */
        @JvmField
        val a_3: Executor = executor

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

    companion object {
        /** The files of a session's crash events. */
        @JvmField
        val r = FilenameFilter { _, name -> name.startsWith(".ae") }

        /**
         * Closes the open sessions except the given one; with no crash recording in this build
         * there is no session file to finish, so only stale event files of other sessions go.
         */
        @JvmStatic
        fun a(controller: l_2, currentSessionId: String?, isFatal: Boolean) {
            controller.g.b.listFiles(r)?.forEach { file ->
                if (currentSessionId == null || !file.name.contains(currentSessionId)) file.delete()
            }
        }

        /** Starts the controller's current session: its session folder is made ready. */
        @JvmStatic
        fun b(controller: l_2) {
            controller.g.b.mkdirs()
        }
    }
}
