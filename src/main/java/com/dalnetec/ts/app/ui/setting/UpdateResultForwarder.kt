package com.dalnetec.ts.app.ui.setting

import resource.ComponentResource

/**
 * Emits each ComponentResource, unchanged, on the view model's updateState to its observers.
 */
class UpdateResultForwarder(private val viewModel: SettingViewModel) :
    (ComponentResource<*>) -> Unit {

    override fun invoke(p1: ComponentResource<*>) {
        viewModel.updateState.onNext(p1)
    }

}
