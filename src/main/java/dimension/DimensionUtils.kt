package dimension

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts density-independent pixels to screen pixels with the system's display density. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
