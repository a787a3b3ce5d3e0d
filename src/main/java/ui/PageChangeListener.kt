/*
 * Keeps a preview screen's page indicator in step with a ViewPager. When a page is selected, the
 * indicator at that index gets the selected drawable and every other one gets the default. Scroll
 * and scroll-state callbacks do nothing, and any mode other than 0 ignores every callback.
 */
package ui

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dalnetec.ts.app.ui.setting.feedback.preview.PreviewActivity

/**
 * mode fixes what target is: 0 a PreviewActivity. A mismatch throws ClassCastException on the
 * first callback.
 */
class PageChangeListener(@JvmField val target: KeyEvent.Callback, @JvmField val mode: Int) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            // The preview reacts only once a page is selected, not while scrolling.
            0 -> {}
        }
    }

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> {
                val preview: PreviewActivity = (this.target as PreviewActivity)
                val childCount: Int = preview.mIndicatorContainer.childCount
                // The do-while needs at least one child, so an empty container is skipped. For
                // example, selecting position 2 with 4 indicators marks only index 2 as selected.
                // Every child must be an ImageView, or the cast throws.
                if (childCount != 0) {
                    var i: Int = 0
                    do {
                        val child: View = preview.mIndicatorContainer.getChildAt(i)
                        (child as ImageView).setImageDrawable(
                            if (i == position) preview.mSelected else preview.mDefault
                        )
                        i++
                    } while (i < childCount)
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            0 -> {}
        }
    }
}
