package group.deny.app.reader

import app.model.BatchSubscribeCount
import app.model.SubscribeCountItem

internal class BatchSubscribeCountConsumer(
    private val viewModel: SubscribeViewModel,
) : (BatchSubscribeCount) -> Unit {
    override fun invoke(p1: BatchSubscribeCount) {
        // Only the data field, the offered sizes, is forwarded.
        viewModel.batchCountSubject.onNext(p1.data.filterIsInstance<SubscribeCountItem>())
    }
}
