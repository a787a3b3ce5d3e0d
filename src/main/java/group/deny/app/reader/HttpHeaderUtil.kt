/*
 * Collects several helpers behind one ObjectFilter whose test rejects every value: a cipher-suite
 * lookup cache, a timeout queue for a watchdog thread, and OkHttp header and multipart builders.
 * The timeout queue is a singly linked list hanging off the sentinel AsyncTimeout.head and ordered
 * by time remaining. scheduleTimeout must run before awaitTimeout, because it creates that head.
 * Header input flows through checkName and checkValue: headersOf trims and validates pairs, and
 * createFormData builds a Content-Disposition header and passes it to createPart, which refuses
 * Content-Type and Content-Length.
 */
package group.deny.app.reader

import android.os.Build
import filter.ObjectFilter
import http.HttpUtil
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.CipherSuite
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.AsyncTimeout
import platform.AndroidPlatformSupport
import quoting.QuotedText
import timeout.WatchdogThread

class HttpHeaderUtil(@JvmField var kind: Int) : ObjectFilter {

    // Kinds without their own behaviour fall back to 0.
    constructor(kind: Int, ignored: Int) : this(
        when (kind) {
            // For example, 5, 19 or -1 become 0; the second constructor argument is never read.
            1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 -> kind
            else -> 0
        }
    )

    fun callAdapterFactories(executor: Executor): List<*> {
        // Wraps the executor in a one-element list, which cannot be modified.
        return Collections.singletonList(retrofit2.s_2(executor))
    }

    fun converterFactories(): List<*> {
        return Collections.emptyList<Any>()
    }

    // Looks the suite up by its name, then by the name with the TLS_/SSL_ prefix swapped.
    @Synchronized
    fun forJavaName(javaName: String): CipherSuite {
        val instances = CipherSuite.INSTANCES
        // A miss stores the result under javaName, so a later call with the same name returns it
        // directly. @Synchronized locks this instance, so calls are serialized only per object.
        var suite = instances[javaName]
        if (suite == null) {
            suite = instances[secondaryName(javaName)] ?: CipherSuite(javaName)
            instances[javaName] = suite
        }
        return suite
    }

    fun isSupported(): Boolean {
        return when (kind) {
            // Kind 14 defers to AndroidPlatformSupport. Every other kind needs a Dalvik VM on API
            // level 29 or higher.
            14 -> AndroidPlatformSupport.isSupported
            else -> "Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29
        }
    }

    override fun test(value: Any?): Boolean {
        return false
    }

    companion object {

        @JvmStatic
        fun registerCipherSuite(owner: HttpHeaderUtil, javaName: String): CipherSuite {
            val suite = CipherSuite(javaName)
            // Replaces any suite already cached under this name.
            CipherSuite.INSTANCES[javaName] = suite
            return suite
        }

        // Inserts the node into the queue, which is kept sorted by time remaining.
        @JvmStatic
        fun scheduleTimeout(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            // The first call creates the sentinel head and starts the watchdog thread that drains
            // the queue.
            if (AsyncTimeout.head == null) {
                AsyncTimeout.head = AsyncTimeout()
                WatchdogThread().start()
            }
            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // The earlier of the timeout and the deadline wins. For example, a 5 s timeout
                // with a deadline 3 s away gives timeoutAt = now + 3 s.
                node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else {
                if (!hasDeadline) {
                    // A zero timeout with no deadline has nothing to schedule, so it is rejected.
                    throw AssertionError()
                }
                node.timeoutAt = node.deadlineNanoTime()
            }
            val remainingNanos = node.timeoutAt - now
            var prev = AsyncTimeout.head!!
            var next: AsyncTimeout?
            while (true) {
                next = prev.next
                // The comparison is strict, so a node goes after existing nodes with an equal
                // remaining time.
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    break
                }
                prev = next
            }
            node.next = next
            prev.next = node
            if (prev === AsyncTimeout.head) {
                // The new node is now the earliest, so the waiter is woken to re-wait on the
                // shorter interval.
                AsyncTimeout.condition.signal()
            }
        }

        // Returns the timed-out node, the head when the queue stayed idle, or null otherwise.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            // Throws if scheduleTimeout has never created the head.
            val node = AsyncTimeout.head!!.next
            if (node == null) {
                val startNanos = System.nanoTime()
                AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // Returning head signals that the queue stayed empty for the whole idle period.
                // Null means the caller should call again.
                return if (AsyncTimeout.head!!.next == null &&
                    System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS
                ) AsyncTimeout.head else null
            }
            val now = System.nanoTime()
            val waitNanos = node.timeoutAt - now
            if (waitNanos > 0L) {
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                // The wait may end early on a signal, so the caller loops instead of assuming the
                // node expired.
                return null
            }
            // The expired node is always first in the sorted list, so unlinking it only moves
            // head.next.
            AsyncTimeout.head!!.next = node.next
            node.next = null
            node.state = 2
            return node
        }

        @JvmStatic
        fun checkName(name: String) {
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            for (i in 0 until name.length) {
                val c = name[i]
                // Rejects anything outside '!'..'~', so spaces and control characters fail. For
                // example, "X Y" fails at index 1 with 0x20.
                if ('!' > c || c >= '\u007f') {
                    throw IllegalArgumentException(
                        HttpUtil.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                    )
                }
            }
        }

        @JvmStatic
        fun checkValue(value: String, name: String) {
            for (i in 0 until value.length) {
                val c = value[i]
                // Values also allow space and tab.
                if (c != '\t' && (' ' > c || c >= '\u007f')) {
                    val message = HttpUtil.format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                        (if (HttpUtil.isSensitiveHeader(name)) "" else ": " + value)
                    throw IllegalArgumentException(message)
                }
            }
        }

        @JvmStatic
        fun createPart(headers: Headers?, body: RequestBody): MultipartBody.Part {
            // The safe call lets null headers pass both checks.
            if (headers?.get("Content-Type") != null) {
                throw IllegalArgumentException("Unexpected header: Content-Type")
            }
            if (headers?.get("Content-Length") != null) {
                throw IllegalArgumentException("Unexpected header: Content-Length")
            }
            return MultipartBody.Part(headers, body)
        }

        @JvmStatic
        fun createFormData(name: String, filename: String?, body: RequestBody): MultipartBody.Part {
            val builder = StringBuilder()
            // For example, name "file" with filename "a.txt" yields form-data; name= followed by
            // the quoted "file", then ; filename= and the quoted "a.txt".
            builder.append("form-data; name=")
            QuotedText.appendQuoted(name, builder)
            if (filename != null) {
                builder.append("; filename=")
                QuotedText.appendQuoted(filename, builder)
            }
            val disposition = builder.toString()
            val namesAndValues = ArrayList<String>(20)
            checkName("Content-Disposition")
            namesAndValues.add("Content-Disposition")
            namesAndValues.add(disposition.trim())
            return createPart(Headers(namesAndValues.toTypedArray()), body)
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): Headers {
            // Odd lengths would leave a name with no value.
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            val copy = Array(namesAndValues.size) { index ->
                val value = namesAndValues[index] ?: throw IllegalArgumentException("Headers cannot be null")
                // Trimming comes before validation. For example, " Accept " is stored as "Accept"
                // and passes checkName instead of failing on the spaces.
                value.trim()
            }
            for (i in copy.indices step 2) {
                val name = copy[i]
                val value = copy[i + 1]
                checkName(name)
                checkValue(value, name)
            }
            return Headers(copy)
        }

        // Swaps the TLS_ and SSL_ prefixes of a cipher suite name.
        @JvmStatic
        fun secondaryName(javaName: String): String {
            var name = javaName
            if (name.startsWith("TLS_")) {
                // Both prefixes are four characters long, so substring(4) keeps the rest. For
                // example, "TLS_X" becomes "SSL_X". Names with neither prefix come back unchanged.
                name = "SSL_" + name.substring(4)
            } else if (name.startsWith("SSL_")) {
                name = "TLS_" + name.substring(4)
            }
            return name
        }
    }
}
