package com.dalnetec.ts.app.ui.setting

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.SystemDataRepository
import io.reactivex.subjects.c_2

class SettingViewModel(repository: SystemDataRepository) : DisposableContainer(1) {

    val repository: SystemDataRepository = repository

    /**
     * errorSubject and clearResultSubject come from m, while cacheSizeSubject is constructed
     * directly.
     */
    val errorSubject: c_2<Throwable> = f0_2.m("create(...)")

    init {
        io.reactivex.subjects.f_2<Any>()
    }

    val cacheSizeSubject: c_2<Long> = c_2()
    val clearResultSubject: c_2<Boolean> = f0_2.m("create(...)")
}
