/*
 * Click listener that makes the fragment's host activity handle a back press, then reports the
 * click to Sensors Data auto-tracking.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class StoreMoreBackClickListener(val fragment: StoreMoreFragment)  : View.OnClickListener{
    override fun onClick(v: View?) {
        // When the fragment is not attached, activity is null and no back press happens, but the
        // click is still tracked.
        with(StoreMoreFragment) { fragment.activity?.onBackPressed() }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
