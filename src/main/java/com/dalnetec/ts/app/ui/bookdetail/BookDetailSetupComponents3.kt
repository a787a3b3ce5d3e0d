/*
 * Forwards a shown view and its analytics data to the activity's trackItemShow, under the page
 * name "details".
 */
package com.dalnetec.ts.app.ui.bookdetail

import android.view.View
import com.telrezo.app.analytics.ItemSensorData

class BookDetailSetupComponents3(private val activity: BookDetailActivity) : Function2<View, ItemSensorData, Unit> {
    override fun invoke(view: View, sensorData: ItemSensorData) {
        activity.saViewModel.trackItemShow(view, "details", sensorData)
    }
}
