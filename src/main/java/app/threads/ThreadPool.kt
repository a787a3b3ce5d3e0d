package app.threads

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** A pool of up to size threads whose idle threads end after a minute; factory may be null. */
class ThreadPool(size: Int, factory: ThreadFactory?) : ThreadPoolExecutor(
    size, size, 60L, TimeUnit.SECONDS, LinkedBlockingQueue(),
    factory ?: ThreadFactory { Thread(it, "ad-tracker") }
) {
    init {
        allowCoreThreadTimeOut(true)
    }
}
