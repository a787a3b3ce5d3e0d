/*
 * Reports a chapter request failure as an ErrorState on refreshSubject, using the code and
 * description from MessageMappers.resolveError, which is called once for each.
 */
package group.deny.app.reader

import rb.MessageMappers
import status.ErrorState

class RequestChapterErrorConsumer(private val viewModel: BookReaderViewModel) : Function1<Throwable, Unit> {

    override fun invoke(content: Throwable) {
        viewModel.refreshSubject.onNext(
            ErrorState(
                MessageMappers.resolveError(content).code,
                MessageMappers.resolveError(content).desc
            )
        )
    }
}
