/*
 * For a user with an id above 0, looks up the book's read log and, when its chapter differs from
 * the item just shown, sends it to chapterSubject through ReadLogConsumer. The Maybe chain is
 * built by hand: getReadLog is filtered by ReadLogChapterFilter, MaybePeek attaches the success
 * hook, and a MaybeCallbackObserver with empty callbacks subscribes to it.
 */
package group.deny.app.reader

import com.evbetor.app.injection.RepositoryProvider as AppStores
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver

class PrepareContentConsumer (private val viewModel: BookReaderViewModel) : Function1<ContentItem, Unit> {

    override fun invoke(content: ContentItem) {
        val chapterId = content.chapterId
        // Nothing is queried unless currentUserId is above 0.
        if (AppStores.currentUserId() > 0) {
            val readLog = viewModel.bookRepository.getReadLog(viewModel.bookId)
            val filtered = io.reactivex.internal.operators.maybe.MaybeFilterSingle(
                readLog, FunctionAdapter(2, ReadLogChapterFilter(chapterId))
            )
            val emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
            // The third slot of MaybePeek is the success hook; every other hook here is an empty
            // consumer or action.
            val observed = io.reactivex.internal.operators.maybe.MaybePeek(
                filtered, Functions.emptyConsumer(), FunctionAdapter(12, ReadLogConsumer(viewModel)), emptyConsumer,
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
            )
            val observer = MaybeCallbackObserver<Any>(
                emptyConsumer,
                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
            observed.subscribe(observer)
            viewModel.addDisposable(observer)
        }
    }
}
