/*
 * Uncaught-exception hook that walks the thrown exception and its cause chain looking for a frame
 * that StackTraceFilter.isSdkFrame accepts. On the first match it inspects the top exception and
 * sends one crash report for it. In every case it then passes the exception to the handler it
 * wraps.
 */
package app.crash

import com.facebook.internal.instrument.InstrumentData.Type
import instrument.ErrorInspector
import instrument.ReportFactory
import instrument.StackTraceFilter

/**
 * 全局异常捕获器
 * @param previousHandler 之前注册的全局异常捕获器
 */
class CrashHandler(@JvmField val previousHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    companion object {
        @JvmField
        var instance: CrashHandler? = null
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        var endThrowable: Throwable? = null
        var current: Throwable? = ex
        // The walk stops when a cause equals the throwable just scanned, so a self-referencing
        // cause cannot loop here. The labelled break leaves both loops, so at most one report is
        // sent.
        OUT@ while (current != null && current != endThrowable) {
            for (stackTraceElement in current.stackTrace) {
                if (StackTraceFilter.isSdkFrame(stackTraceElement)) {
                    ErrorInspector.inspect(ex)

                    ReportFactory.create(ex, Type.CrashReport)
                    .send()
                    break@OUT
                }
            }
            endThrowable = current
            current = current.cause
        }
        // This runs whether or not a report was sent. With no earlier handler, this method does
        // nothing further.
        this.previousHandler?.uncaughtException(thread, ex)
    }
}
