package com.elritix.data

import com.elritix.data.network.model.MotionMenuModel
import io.reactivex.Emitter

class MotionMenuFallbackAction(
    private val motionMenus: List<MotionMenuModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<MotionMenuModel>>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The error is only passed on when a refresh has no cached menus to fall back on
        if (motionMenus.isNullOrEmpty() && refresh) {
            emitter.onError(it)
        } else {
            // The error is swallowed here. The cached motionMenus are emitted (an empty list if there are none),
            // and the stream completes.
            emitter.onNext(motionMenus ?: emptyList())
            emitter.onComplete()
        }
    }
}
