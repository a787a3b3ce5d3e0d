package com.dalnetec.ts.app.ui.setting

/**
 * Pushes each error message unchanged onto the view model's errorSubject for its observers.
 */
class BookCacheErrorForwarder(private val viewModel: SettingViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.errorSubject.onNext(p1)
    }
}
