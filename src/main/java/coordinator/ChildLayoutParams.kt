package coordinator

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

/** A coordinated child's layout parameters, with the behavior that may take the window insets. */
class ChildLayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    @JvmField
    var behavior: Behavior? = null

    interface Behavior {
        /** Takes what of insets the child uses; returns what is left. */
        fun applyInsets(child: View, insets: WindowInsetsCompat): WindowInsetsCompat
    }
}
