/*
 * Maps each AppVersion to a ComponentResource by passing it to ReactiveUtils.fromUpdateInfo.
 */
package com.dalnetec.ts.app.ui

import group.deny.app.reader.ReactiveUtils
import app.model.AppVersion
import resource.ComponentResource

internal object MainViewModelRequestUpdateDisposable1 : Function1<AppVersion, ComponentResource<*>> {
    override fun invoke(p1: AppVersion): ComponentResource<*> {
        return ReactiveUtils.fromUpdateInfo(p1)
    }
}
