/*
 * Picks the chapter to open from a BookExtension and requests it through requestChapter with
 * direction 0.
 */
package group.deny.app.reader

import app.model.BookExtension
import reactive.SingleSource

class PrepareChapterMapper(private val viewModel: BookReaderViewModel) : Function1<BookExtension, SingleSource<ContentItem>> {

    override fun invoke(content: BookExtension): SingleSource<ContentItem> {
        val chapterId = viewModel.startChapter
        // A startChapter above 0 wins and opens at position 0; otherwise readChapterId if
        // positive, else firstChapterId, at the saved readPosition. Example: startChapter 0,
        // readChapterId 0, firstChapterId 12 opens chapter 12.
        val targetId = if (chapterId > 0) chapterId else content.readChapterId.takeIf { it > 0 } ?: content.firstChapterId
        return viewModel.requestChapter(
            targetId,
            position = if (chapterId <= 0) content.readPosition else 0,
            direction = 0,
            autoSubscribe = content.autoSubscribe
        )
    }
}
