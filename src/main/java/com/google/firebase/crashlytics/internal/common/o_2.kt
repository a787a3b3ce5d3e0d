package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.internal.play_billing.b0_2
import com.google.firebase.crashlytics.internal.settings.c_2
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import tasks.Task

/** The crash reporter's core: l runs its background work, one task at a time. */
class o_2 {
    @JvmField
    val l: Executor = Executors.newSingleThreadExecutor()

    companion object {
        /**
         * Background set-up with the given settings. This build records no crashes, so there is
         * no report to open or finish and the set-up completes at once.
         */
        @JvmStatic
        fun a(core: o_2?, settings: c_2?): Task {
            if (core == null) throw NullPointerException("core")
            return b0_2.w(null)
        }
    }
}
