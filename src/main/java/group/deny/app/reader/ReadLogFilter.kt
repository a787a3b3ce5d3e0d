/*
 * Passes read logs whose chapter index is above zero; zero or negative fails.
 */
package group.deny.app.reader

import model.ReadLog

/**
 * 只保留章节位置大于 0 的阅读记录
 */
object ReadLogFilter : Function1<ReadLog, Boolean> {
    override fun invoke(log: ReadLog): Boolean = log.chapterIndex > 0
}
