/*
 * Wraps fetched subscribe info in SubscribeInfoSuccess and publishes it on errorSubject, which
 * also receives SubscribeInfoError on failure.
 */
package group.deny.app.reader

import app.model.ChapterSubscribeInfo
import subscription.SubscribeInfoSuccess

class RequestSubscribeInfoConsumer(private val viewModel: BookReaderViewModel) : Function1<ChapterSubscribeInfo, Unit> {

    override fun invoke(content: ChapterSubscribeInfo) {
        viewModel.errorSubject.onNext(SubscribeInfoSuccess(content))
    }
}
