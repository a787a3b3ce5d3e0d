/*
 * Forwards a shown view and its analytics data to the activity's trackRecommendShow, under the
 * page name "details".
 */
package com.dalnetec.ts.app.ui.bookdetail

import android.view.View
import com.telrezo.app.analytics.ItemSensorData

class BookDetailSetupComponents4(private val activity: BookDetailActivity) : Function2<View, ItemSensorData, Unit> {
    override fun invoke(v: View, sensorData: ItemSensorData) {
        activity.saViewModel.trackRecommendShow(v, "details", sensorData)
    }
}
