/*
 * Publishes a bookmark list on mutedSubject as an empty resource when the list has no items,
 * otherwise as a success resource wrapping it.
 */
package group.deny.app.reader

import app.model.Bookmark

class RequestBookmarkConsumer(private val viewModel: BookReaderViewModel) : Function1<List<Bookmark>, Unit> {

    override fun invoke(content: List<Bookmark>) {
        if (content.isEmpty()) {
            viewModel.mutedSubject.onNext(emptyResource())
        } else {
            viewModel.mutedSubject.onNext(content.toSuccessResource())
        }
    }
}
