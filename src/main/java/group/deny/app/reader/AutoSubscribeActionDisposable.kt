/*
 * Copies the Boolean into isForceRefresh and passes the same value to setBookAutoSubscribe for the
 * view model's bookId.
 */
package group.deny.app.reader

class AutoSubscribeActionDisposable(private val viewModel: BookReaderViewModel) : Function1<Boolean, Unit> {

    override fun invoke(isVipActivity: Boolean) {
        viewModel.isForceRefresh = isVipActivity
        viewModel.bookRepository.setBookAutoSubscribe(viewModel.bookId, isVipActivity)
    }
}
