package com.dalnetec.ts.app.ui.setting

/**
 * Emits each result string on clearResultSubject rather than errorSubject, unchanged.
 */
class ImageCacheResultForwarder(private val viewModel: SettingViewModel) : (String) -> Unit {

    override fun invoke(p1: String) {
        viewModel.clearResultSubject.onNext(p1)
    }

}
