/*
 * Merges the received chapter ids into loadedChapterIds and marks the book subscribed only when
 * discounted is true, never clearing it, then signals bookmarkSubject.
 */
package group.deny.app.reader

import app.model.ChapterDiscount

class ObserveSubscribeIdsConsumer(private val viewModel: BookReaderViewModel)  : Function1<ChapterDiscount, Unit>{

    override fun invoke(content: ChapterDiscount) {
        viewModel.loadedChapterIds.addAll(content.chapterIds.toList())
        if (content.discounted) viewModel.isSubscribedBook = true
        viewModel.bookmarkSubject.onNext(Unit)
    }
}
