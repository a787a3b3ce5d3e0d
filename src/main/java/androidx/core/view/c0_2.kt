package androidx.core.view

import android.view.View

/** Called when window insets are dispatched to a view; returns the insets left for its children. */
interface c0_2 {
    fun h(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
}
