/*
 * Keeps a read log only when its chapterId differs from the chapter given at construction.
 */
package group.deny.app.reader

import model.ReadLog

class ReadLogChapterFilter(private val chapterId: Int) : Function1<ReadLog, Boolean> {

    override fun invoke(content: ReadLog): Boolean {
        return content.chapterId != this.chapterId
    }
}
