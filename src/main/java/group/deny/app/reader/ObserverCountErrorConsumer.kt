/*
 * Reports a failed getBatchSubscribeInfo request as a code and description pair on errorSubject.
 */
package group.deny.app.reader

import rb.MessageMappers

internal class ObserverCountErrorConsumer(
    private val viewModel: SubscribeViewModel,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.errorSubject.onNext(MessageMappers.resolveError(p1).code to MessageMappers.resolveError(p1).desc)
    }
}
