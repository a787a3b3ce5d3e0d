/*
 * Extends vlayout's DelegateAdapter so that a caller holding a global list position can reach the
 * section adapter covering it and the exposure records that adapter keeps.
 */
package app.click

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.telrezo.app.analytics.ItemSensorData
import androidx.recyclerview.widget.RecyclerView

class RecommendDelegateAdapter(layoutManager: VirtualLayoutManager, hasConsistentItemViewType: Boolean) : DelegateAdapter(layoutManager, hasConsistentItemViewType) {

    fun getAdapterAt(position: Int): RecommendBaseAdapter {
        // Throws when no adapter covers the position or it is not a RecommendBaseAdapter, because the
        // nullable result is cast directly.
        return findAdapterByPosition(position)?.second as RecommendBaseAdapter
    }

    /**
     * Returns null when no adapter covers the position, the adapter is not a RecommendBaseAdapter,
     * its sensorDataList is empty or bookId is negative. Otherwise it returns the first record
     * whose string bookId matches, for example "42" for 42.
     */
    fun findExposureEvent(position: Int, bookId: Int): ItemSensorData? {
        val adapterInfo = findAdapterByPosition(position)
        adapterInfo?.let { info ->
            val adapter = info.second
            if (adapter is RecommendBaseAdapter && adapter.sensorDataList.isNotEmpty() && bookId >= 0) {
                return adapter.sensorDataList.find {
                    it.bookId == "$bookId"
                }
            }
        }
        return null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }
}
