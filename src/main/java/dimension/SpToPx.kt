package dimension

import android.content.res.Resources
import android.util.TypedValue

/** Scale-independent pixels to screen pixels, with the system's density and font scale. */
fun Float.spToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
