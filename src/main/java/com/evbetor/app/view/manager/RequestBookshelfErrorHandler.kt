package com.evbetor.app.view.manager

/**
 * A failed shelf read is only printed; the rows keep the state they show.
 */
internal object RequestBookshelfErrorHandler : Function1<Any?, Unit> {
    override fun invoke(error: Any?) {
        (error as Throwable).printStackTrace()
    }
}
