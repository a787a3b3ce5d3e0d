/*
 * Turns a throwable into its code and description and publishes that pair on the view model's
 * errorSubject.
 */
package group.deny.app.reader

import rb.MessageMappers

internal class BatchSubscribeCountErrorConsumer(
    private val viewModel: SubscribeViewModel,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.errorSubject.onNext(MessageMappers.resolveError(p1).code to MessageMappers.resolveError(p1).desc)
    }
}
