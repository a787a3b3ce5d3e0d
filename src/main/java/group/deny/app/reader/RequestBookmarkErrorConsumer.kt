/*
 * Maps a bookmark failure to an error resource with the code and description from
 * MessageMappers.resolveError and sends it to mutedSubject.
 */
package group.deny.app.reader

import rb.MessageMappers

class RequestBookmarkErrorConsumer(private val viewModel: BookReaderViewModel) : Function1<Throwable, Unit> {

    override fun invoke(content: Throwable) {
        viewModel.mutedSubject.onNext(errorResource(MessageMappers.resolveError(content).code, MessageMappers.resolveError(content).desc))
    }
}
