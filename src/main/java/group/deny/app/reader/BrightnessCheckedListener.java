/*
 * Switches the reader between the system brightness and the brightness slider when the
 * auto-brightness toggle changes. When checked, the window follows the system and the slider moves
 * to the system setting. When unchecked, the slider value is applied to the window. The click is
 * reported to analytics whether or not a callback is attached.
 */
package group.deny.app.reader;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import launcher.ReaderLauncher;

public final class BrightnessCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final PageControllerView2 controller;

    public BrightnessCheckedListener(PageControllerView2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PageControllerView2 controller = this.controller;
        // Without a callback nothing changes on screen. The callback must be a
        // ReaderChapterListener, whose activity owns the window.
        ReaderHost callback = controller.callback;
        if (callback != null) {
            int progress = controller.brightnessSeekBar.getProgress();
            ReaderChapterListener chapterListener = (ReaderChapterListener) callback;
            ReaderActivity.Companion launcher = ReaderActivity.Companion;
            Activity activity = chapterListener.activity;
            if (isChecked) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // A value of -1 makes the window use the user's system brightness instead of its
                // own override.
                attributes.screenBrightness = -1.0F;
                window.setAttributes(attributes);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (progress < 0) {
                    attributes.screenBrightness = -1.0F;
                } else {
                    // Slider values run from 0 to 255, so a progress of 128 gives about 0.502 of
                    // full brightness.
                    attributes.screenBrightness = progress / 255.0F;
                }
                window.setAttributes(attributes);
            }
            if (isChecked) {
                ContentResolver contentResolver = controller.getContext().getContentResolver();
                int brightness = 0;
                try {
                    // If the setting is missing, brightness stays 0 and the slider moves to its
                    // start.
                    brightness = Settings.System.getInt(contentResolver, "screen_brightness");
                } catch (Settings.SettingNotFoundException ignored) {
                }
                controller.brightnessSeekBar.setProgress(brightness);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }
}
