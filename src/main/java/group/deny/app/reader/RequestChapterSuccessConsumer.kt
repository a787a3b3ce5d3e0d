/*
 * Sends a loaded chapter item to progressSubject and then FeedListEnd to refreshSubject, so the
 * end state follows the content.
 */
package group.deny.app.reader

import status.FeedListEnd

class RequestChapterSuccessConsumer(private val viewModel: BookReaderViewModel) : Function1<ContentItem, Unit> {

    override fun invoke(content: ContentItem) {
        viewModel.progressSubject.onNext(content)
        viewModel.refreshSubject.onNext(FeedListEnd)
    }
}
