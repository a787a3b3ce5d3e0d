package com.dalnetec.ts.app.ui.setting

/**
 * Pushes each error unchanged onto the view model's errorSubject for its observers.
 */
class BookCacheErrorForwarder(private val viewModel: SettingViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.errorSubject.onNext(p1)
    }
}
