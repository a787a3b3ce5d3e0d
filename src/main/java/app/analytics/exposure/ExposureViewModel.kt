/*
 * Registers views with the Sensors Data exposure tracker. Each call builds a JSONObject of event
 * properties, an identifier and an SAExposureConfig, attaches an ExposureListener that points back
 * at this view model, and hands the view to SensorsDataAPI. The view model owns exposedIds, which
 * type 1 listeners use so that recommend_show fires once per identifier while this instance lives.
 */
package app.analytics.exposure

import android.view.View
import androidx.lifecycle.ViewModel
import com.telrezo.app.analytics.ItemSensorData
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import org.json.JSONObject

class ExposureViewModel : ViewModel() {
    /**
     * Identifiers already sent as recommend_show. Only ExposureListener adds to it, and nothing
     * here clears it.
     */
    val exposedIds = HashSet<String?>()
    val tag = "SAExposureViewModel"

    fun trackItemShow(view: View, pageLabel: String, data: ItemSensorData) {
        var recommendId = data.recommendId
        val prop = JSONObject()
        if (null != recommendId) {
            prop.put("recommend_id", recommendId)
        }
        prop.put("page", pageLabel)
        val top = data.rankingType
        val bookId = data.bookId
        if (null != top) {
            prop.put("ranking_type", top)
            // recommendId is reused here: it first held the recommend_id property and now becomes
            // the exposure identifier. For example, rankingType "daily" and bookId "42" give
            // "daily_42"; without a ranking type the identifier is just the book id.
            recommendId = "${top}_${bookId}"
        } else {
            recommendId = bookId
        }
        prop.put("book_id", bookId)
        if (null != data.rankingScope) {
            prop.put("ranking_scope", data.rankingScope)
        }
        prop.put("index_in_group", data.indexInGroup)
        prop.put("index_in_page", data.indexInPage)
        val config = SAExposureConfig(0.75f, 1.0, false)
        val exposureData = SAExposureData("item_show", prop, recommendId, config)
        exposureData.setExposureListener(ExposureListener(this, 0))
        SensorsDataAPI.sharedInstance().addExposureView(view, exposureData)
    }

    fun trackRecommendShow(view: View, pageLabel: String, data: ItemSensorData) {
        val recommendId = data.recommendId
        if (null != recommendId) {
            val prop = JSONObject()
            prop.put("recommend_id", recommendId)
            prop.put("page", pageLabel)
            val recommendIndex = data.recommendIndex
            prop.put("index_in_page", recommendIndex)
            // Same setup as item_show except for the first argument, 1.0 instead of 0.75.
            val config = SAExposureConfig(1.0f, 1.0, false)
            // The identifier joins page, recommend id and index; for example, "home", "r7" and 2
            // give "home_r7_2".
            val exposeData = SAExposureData("recommend_show", prop, "${pageLabel}_${recommendId}_${recommendIndex}", config)
            exposeData.setExposureListener(ExposureListener(this, 1))
            SensorsDataAPI.sharedInstance().addExposureView(view, exposeData)
        }
    }
}
