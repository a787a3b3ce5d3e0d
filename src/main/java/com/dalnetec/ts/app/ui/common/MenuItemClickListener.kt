package com.dalnetec.ts.app.ui.common

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * A button of the web menu: index 0 back, 1 refresh, 2 forward, 3 report (each closes the menu
 * and hands its Action to onDismissed, where the page acts on it), 4 closes the web screen.
 */
class MenuItemClickListener(private val dialog: MenuDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val action = when (index) {
            0 -> Action.BACK
            1 -> Action.REFRESH
            2 -> Action.FORWARD
            3 -> Action.REPORT
            else -> null
        }
        dialog.dismiss()
        if (action != null) {
            dialog.onDismissed?.invoke(action)
        } else {
            dialog.activity?.finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
