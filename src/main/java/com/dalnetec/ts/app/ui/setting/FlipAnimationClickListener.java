/*
 * Item listener for the flip-animation choice dialog: the picked index selects a FlipAnimation,
 * whose description is shown on the settings screen before the value is saved.
 */
package com.dalnetec.ts.app.ui.setting;

import android.content.DialogInterface;

import com.evbetor.app.common.config.FlipAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class FlipAnimationClickListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public FlipAnimationClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes values() directly, so the dialog items must be listed in enum declaration
        // order; an index outside that range throws.
        FlipAnimation animation = FlipAnimation.values()[which];
        activity.flipValueText.setText(animation.getDesc());
        com.evbetor.app.util.AppSettings.setFlipAnimation(animation);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
