/*
 * Starts the splash screen, then opens the main screen on its bookshelf tab and waits until Salt
 * and Iron shows. It then checks that the shelf page lists all three recommended titles.
 */
package com.dalnetec.ts.app.ui.bookshelf;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dalnetec.ts.app.ui.MainActivity;
import com.dalnetec.ts.app.ui.splash.SplashActivity;

import java.util.ArrayList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Screens;

/** The first start: the splash screen's shelf worker puts the server's recommended books on a new reader's shelf tab. */
@RunWith(RobolectricTestRunner.class)
public class FirstShelfTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void theFirstStartFillsTheShelf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The splash is only built, and the shelf filling it starts must reach the shelf tab
        // opened after it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", "bookshelf")).setup().get();
        Screens.waitForText(main, "Salt and Iron");
        // Texts come from the shelf page alone, through ShelfFromDetailTest.shelfPage, so titles
        // elsewhere on the tab do not count.
        String shelf = String.join("\n", Screens.texts(ShelfFromDetailTest.shelfPage(main), new ArrayList<>()));
        assertTrue(shelf, shelf.contains("The Lantern Road") && shelf.contains("Quiet Orbit") && shelf.contains("Salt and Iron"));
    }
}
