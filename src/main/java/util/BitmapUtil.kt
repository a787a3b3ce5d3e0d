package util

import android.graphics.Bitmap

/** Sizes of bitmaps in memory. */
object BitmapUtil {
    /** The bytes the bitmap's pixels take. */
    @JvmStatic
    fun byteSize(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
