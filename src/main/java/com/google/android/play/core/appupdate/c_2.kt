package com.google.android.play.core.appupdate

import android.view.View
import app.events.ViewRefreshObservable

/** The app's click streams: a(view) emits once for each click on the view. */
open class c_2 {
    companion object {
        @JvmStatic
        fun a(view: View): ViewRefreshObservable = ViewRefreshObservable(view)
    }
}
