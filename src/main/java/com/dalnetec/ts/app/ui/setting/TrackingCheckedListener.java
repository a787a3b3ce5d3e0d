/*
 * Checked-change listener that only reports the toggle to the analytics helper and changes no
 * setting.
 */
package com.dalnetec.ts.app.ui.setting;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TrackingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
