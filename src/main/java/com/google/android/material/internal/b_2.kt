package com.google.android.material.internal

import android.graphics.Typeface

/**
 * The text helper of a collapsing title: it keeps the collapsed (m) and expanded (o) typefaces; i()
 * asks the owning view to lay the title out again.
 */
class b_2(private val onRecalculate: Runnable? = null) {
    var collapsedTypeface: Typeface? = null
        private set
    var expandedTypeface: Typeface? = null
        private set

    /** Sets the collapsed typeface; true when it changed. */
    fun m(typeface: Typeface?): Boolean {
        if (collapsedTypeface == typeface) return false
        collapsedTypeface = typeface
        return true
    }

    /** Sets the expanded typeface; true when it changed. */
    fun o(typeface: Typeface?): Boolean {
        if (expandedTypeface == typeface) return false
        expandedTypeface = typeface
        return true
    }

    fun i(force: Boolean) {
        onRecalculate?.run()
    }
}
