/*
 * Routes checked-state changes by kind. Kind 0 forwards the change to the Chip's i when it is
 * non-null. Any other kind treats target as j_2, passes the new state to viewModel.h.k and reports
 * the button to SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package listener

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.linecorp.linesdk.openchat.ui.j_2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CheckedChangeListener(@JvmField val target: Any, @JvmField val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            // If i is null, the event is dropped.
            0 -> (target as Chip).i?.onCheckedChanged(buttonView, isChecked)
            else -> (target as j_2).apply {
                viewModel.h.k(isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }
    }
}
