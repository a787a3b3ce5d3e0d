/*
 * Holds the shared state of one book download for a bound client. A single-thread executor runs
 * submitted work one task at a time. The running task writes the current book, name and status
 * here and posts messages to a main-looper handler.
 */
package com.evbetor.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import android.util.SparseArray
import androidx.appcompat.app.i_2
import com.evbetor.app.injection.RepositoryProvider as AppStores
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BookDownloadService : Service() {

    companion object {
        /**
         * These are status codes. DownloadTask also sends 1, 2 and 3 as handler message codes for
         * start, completion and failure.
         */
        const val IDLE = 4
        const val ERROR = 3
        const val COMPLETED = 2
        const val DOWNLOADING = 1
    }

    val binder = DownloadBinder(this)
    val repository = AppStores.provideBookRepository()
    var currentBookId = 0
    var bookName = ""
    var currentStatus = IDLE
    val handler = i_2(
        this, Looper.getMainLooper(), 5
    )
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /** The screens that follow each book's download, by book id; the handler tells them of changes. */
    val listeners = SparseArray<MutableList<Any?>>()

    override fun onDestroy() {
        super.onDestroy()
        // shutdown accepts no new tasks but lets a task that is already running finish.
        executor.shutdown()
    }

    override fun onBind(intent: Intent?): IBinder = binder
}
