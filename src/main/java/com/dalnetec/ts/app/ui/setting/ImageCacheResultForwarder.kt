package com.dalnetec.ts.app.ui.setting

/**
 * Emits each result on clearResultSubject rather than errorSubject, unchanged.
 */
class ImageCacheResultForwarder(private val viewModel: SettingViewModel) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        viewModel.clearResultSubject.onNext(p1)
    }

}
