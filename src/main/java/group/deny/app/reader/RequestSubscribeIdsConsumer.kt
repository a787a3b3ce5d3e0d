/*
 * Adds the received chapter ids to loadedChapterIds and signals bookmarkSubject, then records
 * expiryTime as vipEndTime and sets isSubscribedBook to discounted, clearing it when false, unlike
 * ObserveSubscribeIdsConsumer.
 */
package group.deny.app.reader

import app.model.ChapterDiscount

class RequestSubscribeIdsConsumer(private val viewModel: BookReaderViewModel) : Function1<ChapterDiscount, Unit> {

    override fun invoke(content: ChapterDiscount) {
        viewModel.loadedChapterIds.addAll(content.chapterIds.toList())
        viewModel.bookmarkSubject.onNext(Unit)

        viewModel.vipEndTime = content.expiryTime
        viewModel.isSubscribedBook = content.discounted
    }
}
