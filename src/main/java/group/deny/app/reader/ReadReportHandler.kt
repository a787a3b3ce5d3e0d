/*
 * Acts only on a successful read report and ignores every other state. It restarts the activity's
 * report timer from the returned next time, then sends the chapter info as an intent through
 * LocalBroadcasts, with the ids list turned into an IntArray.
 */
package group.deny.app.reader

import android.content.Intent
import app.model.ChapterInfo
import broadcast.LocalBroadcasts
import domain.ComponentResource
import domain.SuccessState

/**
 * 处理阅读上传返回结果
 */
class ReadReportHandler(private val activity: ReaderActivity) : Function1<ComponentResource, Unit> {
    override fun invoke(resource: ComponentResource) {
        when (resource.state) {
            is SuccessState -> {
                // A null payload ends handling before the timer is stopped, so the running timer
                // is left as it is.
                val chapterInfo = resource.data as ChapterInfo? ?: return
                activity.stopReportTimer()
                val nextTime = chapterInfo.nextTime
                // nextTime is in seconds, so 30 gives a 30000 delay; zero leaves the timer stopped
                // after the stop call above.
                if (nextTime != 0L) activity.startReportTimer(nextTime * 1000)
                LocalBroadcasts.getInstance(activity)
                    .sendBroadcast(
                        Intent("elritix.intent.action.READ_REPORT")
                            .putExtra("next_time", nextTime)
                            .putExtra("new_remind", chapterInfo.newRemind)
                            .putExtra("premium", chapterInfo.premium)
                            .putExtra("message", chapterInfo.message)
                            .putExtra("ids", chapterInfo.ids.toIntArray())
                    )
            }
        }
    }
}
