package com.dalnetec.ts.app.ui.setting

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import domain.PreferenceRepository
import io.reactivex.subjects.c_2

class SettingStateViewModel(repository: BookRepository) : DisposableContainer(1) {
    /**
     * Typed as PreferenceRepository. PreferenceUpdateTask casts it back to BookRepository to call
     * updatePreference.
     */
    val repository: PreferenceRepository = repository
    val stateSubject: c_2<Int> = f0_2.m("create(...)")
}
