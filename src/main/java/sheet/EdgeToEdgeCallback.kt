package sheet

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat

/** Keeps a sheet's status bar look right as it slides under the status bar. */
class EdgeToEdgeCallback(@JvmField val sheet: View?, @JvmField val insets: WindowInsetsCompat) {
    @JvmField
    var window: Window? = null

    fun setWindow(window: Window?) {
        this.window = window
    }
}
