/*
 * Publishes a failed subscribe info request on errorSubject as SubscribeInfoError, with the code
 * and description from MessageMappers.resolveError, the same subject that receives
 * SubscribeInfoSuccess.
 */
package group.deny.app.reader

import rb.MessageMappers
import subscription.SubscribeInfoError

class RequestSubscribeInfoErrorConsumer(private val viewModel: BookReaderViewModel) : Function1<Throwable, Unit> {

    override fun invoke(content: Throwable) {
        viewModel.errorSubject.onNext(
            SubscribeInfoError(
                MessageMappers.resolveError(content).code,
                MessageMappers.resolveError(content).desc
            )
        )
    }
}
