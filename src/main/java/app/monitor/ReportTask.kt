package app.monitor

import com.bytedance.sdk.openadsdk.d.p.k_2

/** Runs a counter report off the main thread. */
class ReportTask(private val monitor: EventMonitor, private val listener: k_2, private val source: Long) : Runnable {
    override fun run() {
        monitor.report(listener, source)
    }
}
