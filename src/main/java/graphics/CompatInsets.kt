package graphics

import android.graphics.Insets

/** Insets on the four sides, as kept on every platform version. */
data class CompatInsets(val left: Int, val top: Int, val right: Int, val bottom: Int) {

    override fun toString(): String = "Insets{left=$left, top=$top, right=$right, bottom=$bottom}"

    companion object {
        @JvmStatic
        fun fromPlatform(insets: Insets): CompatInsets = CompatInsets(insets.left, insets.top, insets.right, insets.bottom)
    }
}
