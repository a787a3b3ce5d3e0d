/*
 * Runs one of two jobs, chosen by which constructor built the task: fetching JSON from a URL and
 * handing one string field back to a waiting thread, or opening a share dialog for a web bridge.
 * The six fields are reused without types for each job, and run casts them back according to kind.
 * In the fetch job, run signals the given condition under the given lock once the request ends,
 * whether it succeeded or not. A thread waiting on that condition can then read result.element.
 */
package share

import androidx.core.os.bundleOf
import app.webbridge.JsBridge
import com.dalnetec.ts.app.ui.share.ShareDialogFragment
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import analytics.AnalyticsHolder

class ShareTask : Runnable {
    /**
     * 0 selects the fetch job and 1 the share dialog; run treats any value other than 0 as the
     * share job.
     */
    private val kind: Int
    private val ref: Any?
    private val extra1: Any?
    private val key: String
    private val extra2: Any?
    private val extra3: Any?

    constructor(url: URL, result: Ref.ObjectRef<String>, kid: String, lock: ReentrantLock, condition: Condition) {
        this.kind = 0
        this.ref = url
        this.extra1 = result
        this.key = kid
        this.extra2 = lock
        this.extra3 = condition
    }

    constructor(bridge: JsBridge, title: String, des: String, imgUrl: String, link: String) {
        this.kind = 1
        this.ref = bridge
        this.extra1 = des
        // key holds the title here and is read back as the dialog's title entry.
        this.key = title
        this.extra2 = imgUrl
        this.extra3 = link
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val url = this.ref as URL
                val result = this.extra1 as Ref.ObjectRef<String>
                val lock = this.extra2 as ReentrantLock
                val condition = this.extra3 as Condition
                val connection = url.openConnection() as HttpURLConnection
                try {
                    try {
                        val s = connection.inputStream.bufferedReader().readText()
                        connection.inputStream.close()
                        // optString gives an empty string when the key is missing, so result is
                        // set to empty rather than left as it was.
                        result.element = JSONObject(s).optString(this.key)
                    } catch (e: Exception) {
                        // On a read or parse failure, result.element keeps whatever value it
                        // already had.
                        e.message
                    }
                } finally {
                    connection.disconnect()
                    // Signalling needs the lock held, and doing it in finally wakes the waiting
                    // thread even after a failure.
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            else -> {
                val bridge = this.ref as JsBridge
                val des = this.extra1 as String
                val imgUrl = this.extra2 as String
                val link = this.extra3 as String
                val pairs = arrayOf(
                    kotlin.Pair("title", this.key),
                    kotlin.Pair("des", des),
                    kotlin.Pair("img_url", imgUrl),
                    kotlin.Pair("link", link)
                )
                // Throws if the bridge has no host; the dialog is shown in that host fragment's
                // child fragment manager.
                val frag = bridge.host!!
                AnalyticsHolder.prepare()
                val dialog = ShareDialogFragment()
                dialog.arguments = bundleOf(*pairs)
                dialog.show(frag.fragment.childFragmentManager, "ShareDialogFragment")
            }
        }
    }
}
