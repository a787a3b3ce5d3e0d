/*
 * Turns a catalog failure into an ErrorState carrying the code and description that
 * MessageMappers.resolveError derives, and pushes it onto refreshSubject.
 */
package group.deny.app.reader

import rb.MessageMappers
import status.ErrorState

class CatalogActionAcceptError(private val viewModel: BookReaderViewModel) : Function1<Throwable, Unit> {

    override fun invoke(content: Throwable) {
        val errorMessage = MessageMappers.resolveError(content)
        viewModel.refreshSubject.onNext(ErrorState(errorMessage.code, errorMessage.desc))
    }
}
