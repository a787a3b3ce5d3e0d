package group.deny.ad.admob

/**
 * Returns a new, separate instance on every call.
 */
object AdsDelegateViewModelMDisposable2 : () -> io.reactivex.disposables.a {
    override fun invoke(): io.reactivex.disposables.a {
        return io.reactivex.disposables.a()
    }
}
