package group.deny.app.reader

import app.model.BatchSubscribeCount

internal class BatchSubscribeCountConsumer(
    private val viewModel: SubscribeViewModel,
) : (BatchSubscribeCount) -> Unit {
    override fun invoke(p1: BatchSubscribeCount) {
        // Only the data field is forwarded, since batchCountSubject holds a String.
        viewModel.batchCountSubject.onNext(p1.data)
    }
}
