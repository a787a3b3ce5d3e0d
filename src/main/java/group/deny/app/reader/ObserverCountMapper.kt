package group.deny.app.reader

import com.elritix.data.BookRepository
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class ObserverCountMapper(
    private val viewModel: SubscribeViewModel,
) : (Int) -> Completable {
    override fun invoke(count: Int): Completable {
        // Requests the first count available ids, or all of them when fewer are left. Request
        // failures are reported, then completed.
        return (viewModel.repo as BookRepository).getBatchSubscribeInfo(
            viewModel.bookId,
            viewModel.availableIdsSubject.value.orEmpty().take(count).toIntArray()
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(ObserverCountConsumer(viewModel))
            .doOnError(ObserverCountErrorConsumer(viewModel))
            .ignoreElement()
            .onErrorComplete()
    }
}
