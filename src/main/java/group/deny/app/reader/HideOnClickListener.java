/*
 * Hides the clicked view and reports the click to the analytics auto-tracker.
 */
package group.deny.app.reader;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import launcher.ReaderLauncher;

public final class HideOnClickListener implements View.OnClickListener {
    public HideOnClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ReaderLauncher readerLauncher = ReaderActivity.companion;
        // The value 8 is View.GONE, so the view also gives up its layout space.
        view.setVisibility(8);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
