package ui.bookshelf

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import com.dalnetec.ts.app.R
import com.google.android.material.tabs.TabLayout

/**
 * Styles the bookshelf tabs as they change: the selected tab's title is 18sp, bold and dark, the
 * others 14sp, normal weight and lighter, as the tabs start out.
 */
class SubmitFeedBackImageListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tab_text)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(Color.parseColor("#333333"))
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tab_text)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            setTextColor(Color.parseColor("#666666"))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
