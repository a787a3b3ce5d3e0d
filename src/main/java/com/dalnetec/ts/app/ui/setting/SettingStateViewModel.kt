package com.dalnetec.ts.app.ui.setting

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import io.reactivex.subjects.c_2

class SettingStateViewModel(repository: BookRepository) : DisposableContainer(1) {
    /** PreferenceUpdateTask calls updatePreference on it. */
    val repository: BookRepository = repository
    val stateSubject: c_2<Int> = f0_2.m("create(...)")
}
