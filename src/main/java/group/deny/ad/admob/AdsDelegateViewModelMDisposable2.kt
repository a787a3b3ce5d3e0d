package group.deny.ad.admob

/**
 * Factory that returns a new, empty CompositeDisposable on every call.
 */
object AdsDelegateViewModelMDisposable2 : () -> io.reactivex.disposables.CompositeDisposable {
    override fun invoke(): io.reactivex.disposables.CompositeDisposable {
        return io.reactivex.disposables.CompositeDisposable()
    }
}
