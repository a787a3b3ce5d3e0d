/*
 * Checks that tapping the Science Fiction channel on the main screen replaces the store page's
 * books with that channel's own: Quiet Orbit shows and The Lantern Road is gone.
 */
package com.dalnetec.ts.app.ui.exclusive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnetec.ts.app.ui.MainActivity;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** The store's channel tabs: tapping a channel shows that channel's own page of books. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPageTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aChannelShowsItsOwnBooks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitForText(main, "The Lantern Road");
        Screens.tap(main, "Science Fiction");
        List<String> texts = Screens.waitForText(main, "Quiet Orbit");
        // The old page's books may still be shown alongside Quiet Orbit, so the test waits up to
        // 50 more times for The Lantern Road to leave and stops early once it has.
        for (int i = 0; i < 50 && texts.contains("The Lantern Road"); i++) {
            texts = Screens.waitForText(main, "Quiet Orbit");
        }
        assertTrue(texts.toString(), texts.contains("Quiet Orbit"));
        assertFalse(texts.toString(), texts.contains("The Lantern Road"));
    }
}
