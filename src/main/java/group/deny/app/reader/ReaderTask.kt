/*
 * Acts as an RxJava Action: inAction 0 refreshes the view model's book, and any other value calls
 * observeSubscribeIds and then pushes ChapterReportHelper.create() into subscribeSubject.
 */
package group.deny.app.reader

class ReaderTask(
    val viewModel: BookReaderViewModel,
    val inAction: Int
) : io.reactivex.functions.Action {
    override fun run() {
        when(inAction) {
            0 -> viewModel.bookRepository2.refreshBook(viewModel.bookId)
            else ->  {
                viewModel.observeSubscribeIds()
                viewModel.subscribeSubject.onNext(ChapterReportHelper.create<Any>())
            }
        }
    }
}
