package com.google.android.gms.internal.appset

import tasks.Task

/** The app set ID client; b is the local source it falls back on when the service cannot answer. */
class h_2(@JvmField val b: Source) {

    interface Source {
        fun a(): Task
    }
}
