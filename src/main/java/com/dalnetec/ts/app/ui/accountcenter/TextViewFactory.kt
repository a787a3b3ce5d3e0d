/*
 * Supplies the TextViews a ViewSwitcher shows as it flips. Kind 0 expects owner to be an
 * AccountCenterFragment and builds 12sp text in a fixed parsed color. Any other kind expects a
 * Context and uses colorAccent at the default size. Both build single-line, vertically centered
 * text that ends with an ellipsis when it does not fit. An owner of the wrong type throws
 * ClassCastException in makeView.
 */
package com.dalnetec.ts.app.ui.accountcenter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.dalnetec.ts.app.R

class TextViewFactory(val owner: Any, val kind: Int) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        return when( kind) {
            0 -> {
                val fragment = owner as AccountCenterFragment
                // requireContext throws if the fragment is not attached when the switcher asks for
                // a view.
                TextView(fragment.requireContext()).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.END
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    setTextColor(Color.parseColor("#EE7D3B"))
                }
            }
            else -> {
                val context = owner as Context
                TextView(context).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    this.setSingleLine()
                    this.ellipsize = TextUtils.TruncateAt.END
                    this.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                }
            }
        }
    }
}
