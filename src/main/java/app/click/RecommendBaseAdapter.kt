/*
 * Gives every store section adapter shared analytics state and a set of item accessors. Each
 * accessor's default implementation throws UnsupportedOperationException, so a subclass overrides
 * only those that fit its rows. Subclasses such as BookGridAdapter fill sensorDataList through
 * addSensorData during bind. They also read sectionIndex, sectionOffset and moduleName when
 * building each ItemSensorData.
 */
package app.click

import androidx.recyclerview.widget.RecyclerView
import app.analytics.exposure.ViewEventListener
import app.model.Banner2
import app.model.Book
import app.model.NavigationItem
import com.alibaba.android.vlayout.DelegateAdapter
import com.telrezo.app.analytics.ItemSensorData
import com.elritix.domain.model.ActOperation

abstract class RecommendBaseAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When null, binding skips exposure registration entirely.
     */
    var exposureListener: ViewEventListener? = null

    // When non-zero, item positions reported to analytics are shifted by sectionOffset
    var sectionIndex: Int = 0

    var sectionOffset: Int = 0

    var moduleName: String? = null

    /**
     * This list only grows: addSensorData appends, and this class never removes entries.
     */
    val sensorDataList = ArrayList<ItemSensorData>()

    /**
     * A subclass that doesn't override an accessor makes any call to it throw, rather than return
     * a default value.
     */
    open fun getNavigationItem(position: Int): NavigationItem {
        throw UnsupportedOperationException("getNavigationItem")
    }

    open fun getBookItem(position: Int): Book {
        throw UnsupportedOperationException("getBookItem")
    }

    open fun getBannerItem(position: Int): Banner2 {
        throw UnsupportedOperationException("getBookItem")
    }

    open fun getTopicBannerItem(position: Int): ActOperation {
        throw UnsupportedOperationException("getTopicBannerItem")
    }

    open fun getMoreAction(): String {
        throw UnsupportedOperationException("getMoreAction")
    }

    open fun getTopicItem(position: Int): String {
        throw UnsupportedOperationException("getTopicItem")
    }

    fun addSensorData(sensorData: ItemSensorData) {
        sensorDataList.add(sensorData)
    }
}
