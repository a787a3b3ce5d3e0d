/*
 * Publishes each getBatchSubscribeInfo result on observerCountSubject, which keeps the latest for
 * new subscribers.
 */
package group.deny.app.reader

import app.model.ObserverCountResult

internal class ObserverCountConsumer(
    private val viewModel: SubscribeViewModel,
) : (ObserverCountResult) -> Unit {
    override fun invoke(p1: ObserverCountResult) {
        viewModel.observerCountSubject.onNext(p1)
    }
}
