package com.dalnetec.ts.app.ui.setting

import resource.ComponentResource

/**
 * Emits each ComponentResource, unchanged, on the view model's cacheSizeSubject to its observers.
 */
class UpdateResultForwarder(private val viewModel: SettingViewModel) :
    (ComponentResource<*>) -> Unit {

    override fun invoke(p1: ComponentResource<*>) {
        viewModel.cacheSizeSubject.onNext(p1)
    }

}
