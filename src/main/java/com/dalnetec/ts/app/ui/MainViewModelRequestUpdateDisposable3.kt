/*
 * Pushes each received ComponentResource into the owning MainViewModel's updateSubject.
 */
package com.dalnetec.ts.app.ui

import resource.ComponentResource

internal class MainViewModelRequestUpdateDisposable3(private val owner: MainViewModel) : Function1<ComponentResource<*>, Unit> {
    override fun invoke(p1: ComponentResource<*>) {
        owner.updateSubject.onNext(p1)
    }
}
