/*
 * On each insets dispatch, sets only the view's bottom padding to the navigation bar's bottom
 * inset, keeps the other three paddings, and returns the same insets.
 */
package group.deny.app.reader

import android.view.View
import android.view.WindowInsets

class InsetsPaddingListener : View.OnApplyWindowInsetsListener {
  override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
    val inset = insets.getInsets(WindowInsets.Type.navigationBars())
    with(v) {
      setPadding(
        paddingLeft,
        paddingTop,
        paddingRight,
        inset.bottom
      )
    }
    return insets
  }
}
