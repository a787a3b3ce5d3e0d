package io.reactivex.disposables

import io.reactivex.functions.Action

/** RxJava's Disposables under the name its callers give it: a disposable that runs the action (a) or runnable (b) once, when disposed. */
object c_2 {
    @JvmStatic
    fun a(action: Action): Disposable = Disposables.fromAction(action)

    @JvmStatic
    fun b(run: Runnable): Disposable = Disposables.fromRunnable(run)
}
