/*
 * One object serves three screens through three RxJava roles, and each role casts the stored
 * activity to the type it needs. As a SingleOnSubscribe it emits SettingInfoSource's text for a
 * SettingActivity, and as a Function it reports AboutActivity.retryPending. As an
 * ObservableOnSubscribe it runs the network test for a NetworkTesterActivity. Calling a role with
 * another kind of activity throws ClassCastException. The test appends to the activity's
 * logBuilder and emits the whole log after each step, so observers always receive full snapshots,
 * not deltas.
 */
package com.dalnetec.ts.app.ui.setting

import com.dalnetec.ts.app.BaseActivity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function
import java.net.InetAddress

class NetworkTestSource(
        private val activity: BaseActivity
) : Function<Unit, Boolean>, ObservableOnSubscribe<String>, SingleOnSubscribe<String> {
    /** The activity it serves, as the Java listeners read it. */
    @JvmField
    val host: BaseActivity = activity


    override fun subscribe(emitter: SingleEmitter<String>) {
        val activity = activity as SettingActivity
        emitter.onSuccess(SettingInfoSource(activity).call())
    }

    override fun apply(t: Unit): Boolean {
        val activity = activity as AboutActivity
        return activity.retryPending
    }

    // Runs three rounds of DNS lookups and reachability checks, emitting the growing log.
    @Throws(Exception::class)
    override fun subscribe(emmiter: ObservableEmitter<String>) {
        val activity = activity as NetworkTesterActivity
        val logBuilder = activity.logBuilder
        val loopTestCount = 3
        // The range is inclusive, so i takes the values 1, 2 and 3, one round each.
        for (i in 1..loopTestCount) {
            logBuilder.append("\n正在進行第${i}次測試\n")

            for (address in activity.hosts) {
                // Only the text after the last dot is logged: "a.b.c" logs "c", and a name with no
                // dot is kept whole.
                val simpleAddress = address.substringAfterLast(".")
                // The "?" in this marker is replaced later by a tick or a cross once the lookup
                // finishes.
                var logString = "正在解析：\n[ ? ]" + simpleAddress
                logBuilder.append(logString)
                // Checking disposal before each emit lets a cancelled run stop at the next step
                // instead of finishing all three rounds.
                if (emmiter.isDisposed) return
                emmiter.onNext(logBuilder.toString())

                val ipList = try {
                    val startDNS = System.currentTimeMillis()
                    val addresses = InetAddress.getAllByName(address)
                    val endDNS = System.currentTimeMillis()
                    if (addresses.isEmpty()) continue
                    // indexOf finds the first "?" in the log and overwrites that character with a
                    // tick.
                    logBuilder[logBuilder.indexOf("?")] = '√'
                    logString = ", 耗時${endDNS - startDNS}ms\n"
                    logBuilder.append(logString)
                    addresses
                } catch (e: Exception) {
                    // A failed lookup marks a cross and skips the connectivity checks for this
                    // host.
                    logBuilder[logBuilder.indexOf("?")] = '×'
                    logBuilder.append("\n")
                    continue
                }

                if (emmiter.isDisposed) return
                emmiter.onNext(logBuilder.toString())

                logBuilder.append("正在測試連通性:\n")
                if (emmiter.isDisposed) return
                emmiter.onNext(logBuilder.toString())

                // Every address the lookup returned is tested in turn, each with its own marker
                // line.
                for (ip in ipList) {
                    logBuilder.append("[ ? ]" + ip.hostAddress)
                    if (emmiter.isDisposed) return
                    emmiter.onNext(logBuilder.toString())

                    val startTime = System.currentTimeMillis()
                    // This call blocks for up to 3000 ms per address, which is why the run is
                    // subscribed on a background scheduler.
                    val reachable = ip.isReachable(3000)
                    val endTime = System.currentTimeMillis()
                    if (reachable) {
                        logBuilder[logBuilder.indexOf("?")] = '√'
                        // For example, a start of 1000 and an end of 1042 log a delay of 42ms.
                        val elapsedTime = endTime - startTime
                        logString = ", 延時 ${elapsedTime}ms\n"
                        logBuilder.append(logString)
                    } else {
                        logBuilder[logBuilder.indexOf("?")] = '×'
                        logBuilder.append("\n")
                    }
                }


                if (emmiter.isDisposed) return
                emmiter.onNext(logBuilder.toString())
            }
        }

        // The closing line and onComplete come only after all three rounds, and only if the run
        // was not disposed.
        logBuilder.append("\n測試結束，請點擊「拷貝檢測結果」將測試報告反饋給我們。\n")
        if (emmiter.isDisposed) return
        emmiter.onNext(logBuilder.toString())
        emmiter.onComplete()
    }

}
