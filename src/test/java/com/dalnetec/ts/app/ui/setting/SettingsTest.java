/*
 * Checks the settings screen's book cache row and its page-flip choice. A 3 MiB chapter file is
 * written under the app's files directory, the row must report a size in MB, and accepting the
 * prompt must delete the file and reset the text to 0KB. The chosen flip style must be shown and
 * must also be read back by a newly built settings screen.
 */
package com.dalnetec.ts.app.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dalnetec.ts.app.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.Screens;

/** Settings: the book cache is measured and cleared after the prompt; the page-flip choice is kept. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void clearingTheBookCacheDeletesTheCachedChapters() throws Exception {
        File chapter = new File(RuntimeEnvironment.getApplication().getFilesDir(), "book/1001/100101");
        chapter.getParentFile().mkdirs();
        // 3 << 20 is 3,145,728 bytes, enough for the row to show megabytes.
        Files.write(chapter.toPath(), new byte[3 << 20]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.waitForText(settings, "MB");
        assertTrue(settings.bookCacheSizeText.getText().toString().endsWith("MB"));

        // The tap on the row only opens a dialog; the positive button of the latest dialog
        // confirms the clearing.
        settings.clearBookCacheItem.performClick();
        Screens.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls up to 50 settles for the deletion, then settles once more so the size text is
        // redrawn after it.
        for (int i = 0; i < 50 && chapter.exists(); i++) {
            Screens.settle();
        }
        Screens.settle();
        assertFalse(chapter.exists());
        assertEquals("0KB", settings.bookCacheSizeText.getText().toString());
    }

    @Test
    public void theChosenPageFlipIsKept() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_flip_animation).performClick();
        Screens.settle();
        Dialog flips = ShadowDialog.getLatestDialog();
        flips.findViewById(R.id.view_translation).performClick();
        Screens.settle();
        assertFalse(flips.isShowing());
        assertEquals("Slide", settings.flipValueText.getText().toString());

        // A second, newly built screen must show the same choice, so the value is kept beyond the
        // first activity's views.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Slide", again.flipValueText.getText().toString());
    }
}
