// Stand-in for androidx.core.graphics.toColorInt (AndroidX core-ktx): a colour string as a colour int.
package androidx.core.graphics

import android.graphics.Color

fun String.toColorInt(): Int = Color.parseColor(this)
