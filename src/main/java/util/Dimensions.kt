package util

import android.content.res.Resources

/** This many density-independent pixels in pixels on the current screen, e.g. 8.dp is 16 at density 2. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many density-independent pixels in pixels on the current screen. */
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density
