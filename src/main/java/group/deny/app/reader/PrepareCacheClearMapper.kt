/*
 * Ignores the incoming item and returns a Completable that, once subscribed, runs CacheClearTask
 * for the view model's repository and bookId, with argument 0, on the io scheduler.
 */
package group.deny.app.reader

import com.elritix.data.CacheClearTask
import reactive.ChapterContent
import schedulers.Schedulers

class PrepareCacheClearMapper(private val viewModel: BookReaderViewModel) : Function1<ContentItem, ChapterContent> {

    override fun invoke(content: ContentItem): ChapterContent =
        io.reactivex.internal.operators.completable.CompletableFromAction(CacheClearTask(viewModel.bookRepository, viewModel.bookId, 0))
            .subscribeOn(Schedulers.io)
}
