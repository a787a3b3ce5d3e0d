package banner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.ts.app.ui.widget.ShelfRecommendBannerView

/**
 * When a swipe of the shelf's recommendation banner settles, the page it stopped on becomes the
 * banner's current position and its dot is selected.
 */
class ShelfRecommendScrollListener(private val banner: ShelfRecommendBannerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val position = manager.findFirstVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION || position == banner.currentPosition) return
        banner.currentPosition = position
        banner.updateIndicators(position)
    }
}
