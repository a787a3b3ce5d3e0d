package app.font

import android.graphics.Typeface

/** Receives a typeface once it is loaded. */
interface TypefaceCallback {
    fun apply(typeface: Typeface)
}
