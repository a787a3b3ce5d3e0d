/*
 * Shows a progress dialog that offers to move to a read log's chapter when that log differs from
 * the reader's current progress.
 */
package group.deny.app.reader

import androidx.core.os.bundleOf
import model.ReadLog
import com.dalnetec.ts.app.ui.reader.dialog.ReaderProgressDialog

/**
 * 处理是否需要恢复为本地阅读进度
 */
class ReadLogHandler(private val activity: ReaderActivity) : Function1<ReadLog, Unit> {
    override fun invoke(log: ReadLog) {
        val extension = activity.mBook.extension
        // One test is enough: a log on the same chapter, but with a readTime later than the book's
        // lastReadTime, still shows the prompt.
        if (extension.chapterIndex != log.chapterIndex
            || log.readTime > extension.lastReadTime
            || activity.chapterIndex != log.chapterIndex
        ) {
            val dialog = ReaderProgressDialog().apply {
                arguments = bundleOf("chapter_id" to log.chapterId)
                onConfirm = androidx.privacysandbox.ads.adservices.java.internal.a(activity, 13, log)
                onCancel = ReaderDialog(activity)
            }
            dialog.show(activity.supportFragmentManager, "ReaderProgressFragment")
        }
    }
}
