package com.dalnetec.ts.app.ui.setting

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import io.reactivex.subjects.BehaviorSubject

class SettingStateViewModel(repository: BookRepository) : DisposableContainer(1) {
    /** PreferenceUpdateTask calls updatePreference on it. */
    @JvmField
    val repository: BookRepository = repository
    /** The auto-subscribed books, as the settings list shows them (AutoSubscribeStateForwarder). */
    @JvmField
    val stateSubject: BehaviorSubject<Any> = f0_2.m("create(...)")
}

/** The settings list's view model under the name its steps use. */
typealias SubscribeViewModel = SettingStateViewModel
