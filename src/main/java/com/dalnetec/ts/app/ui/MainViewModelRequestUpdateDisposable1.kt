package com.dalnetec.ts.app.ui

import group.deny.app.reader.ReactiveUtils
import model.AppUpdateInfo
import resource.ComponentResource

internal object MainViewModelRequestUpdateDisposable1 : Function1<AppUpdateInfo, ComponentResource<*>> {
    override fun invoke(p1: AppUpdateInfo): ComponentResource<*> {
        return ReactiveUtils.fromUpdateInfo(p1)
    }
}
