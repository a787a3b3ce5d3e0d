/*
 * Routes a UserActionDialog click by type: 0 dismisses the dialog and then calls its
 * dismissListener, and any other value calls performClick. Every click is then passed to
 * SensorsDataAutoTrackHelper.
 */
package com.evbetor.app.view.manager

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogClickListener(val owner: UserActionDialog, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                owner.dismiss()
                owner.dismissListener?.onClick(view)
            }

            1 -> owner.performClick(view)
            else -> owner.performClick(view)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
