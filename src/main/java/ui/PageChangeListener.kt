package ui

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dalnetec.ts.app.ui.setting.feedback.preview.PreviewActivity
import com.dalnetec.ts.app.ui.widget.BannerView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * mode fixes what target is: 0 a PreviewActivity, 1 a BannerView, any other value a
 * MagicIndicator. A mismatch throws ClassCastException on the first callback.
 */
class PageChangeListener(@JvmField val target: KeyEvent.Callback, @JvmField val mode: Int) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            // Preview and banner react only once a page is selected, not while scrolling.
            0, 1 -> {}
            else -> ((this.target as MagicIndicator).a as CommonNavigator?)?.b(position, positionOffset)
        }
    }

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> {
                val preview: PreviewActivity = (this.target as PreviewActivity)
                val childCount: Int = preview.mIndicatorContainer.childCount
                // With no children getChildAt(0) gives null and the cast would throw, hence the
                // guard.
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
            1 -> {
                val banner: BannerView = (this.target as BannerView)
                banner.currentPosition = position
                BannerView.updateIndicators(banner, position)
                // Each selection restarts auto-play with the banner's own interval.
                banner.startAutoPlay(banner.intervalMillis)
            }
            else -> {
                val magic: MagicIndicator = this.target as MagicIndicator
                (magic.a as CommonNavigator?)?.c(position)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            0 -> {}
            1 -> {
                val banner: BannerView = (this.target as BannerView)
                // State 1 is SCROLL_STATE_DRAGGING. A user drag moves playState from 1 to 2 and
                // clears every pending message on autoPlayHandler.
                if (state == 1 && banner.playState == 1) {
                    banner.playState = 2
                    banner.autoPlayHandler.removeCallbacksAndMessages(null)
                }
            }
            else -> {
                val magic: MagicIndicator = this.target as MagicIndicator
                val result = magic.a as CommonNavigator?
                if (result != null && (result.e != null)) {
                    result.f.g = state
                }
            }
        }
    }
}
