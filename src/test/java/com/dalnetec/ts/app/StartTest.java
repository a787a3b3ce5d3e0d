/*
 * Drives the app from its splash screen to the main screen under Robolectric, against a local API
 * server that runs once for the whole class. startServer runs before any test and publishes the
 * server's URL as a system property. stopServer clears that property after the last test. Each
 * test builds its activities and then polls with settle until the expected next activity or text
 * appears, or the retry count runs out. texts walks the view tree depth first to collect what is
 * on screen.
 */
package com.dalnetec.ts.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnetec.ts.app.ui.MainActivity;
import com.dalnetec.ts.app.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

/** The start: the splash screen hands on to the main screen, whose store tab shows the server's genres. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static ApiServer server;

    /** Before the application starts, since EvbetorApp builds the stores on the API URL it is given. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        server.start(0);
        System.setProperty("app.api.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.api.url");
    }

    @Test
    public void theSplashScreenOpensTheStoreFromTheServer() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Up to 100 rounds of about 100 ms each, so roughly ten seconds of looper and real time,
        // before the search for the started intent gives up.
        for (int i = 0; i < 100 && next == null; i++) {
            settle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Resolving the intent, rather than reading its component field, checks where it actually
        // leads, however the splash screen addressed MainActivity.
        assertEquals(MainActivity.class.getName(), splash.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        // The main screen is built from the very intent the splash screen sent, so any extras it
        // carried reach MainActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        // The store tab fills in after the server answers, so the text list is collected again
        // from scratch each round until the genre appears.
        for (int i = 0; i < 100 && !texts.contains("Fantasy"); i++) {
            settle();
            texts = texts(main.getWindow().getDecorView(), new ArrayList<>());
        }
        assertTrue(texts.toString(), texts.contains("Fantasy"));
    }

    @Test
    public void aSplashScreenLeftWithinItsSecondOpensNothing() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed and the activity destroyed before any looper time passes. The 20 rounds
        // below, about two seconds, must then go by without any activity being started.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        for (int i = 0; i < 20; i++) {
            settle();
        }
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    private static void settle() throws InterruptedException {
        // idleFor runs the main-looper tasks due within the next 100 ms of Robolectric's paused
        // clock. The real sleep gives work off the main looper, such as network calls, time to
        // post its results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
    }

    private static List<String> texts(View view, List<String> texts) {
        // Only views actually shown are counted, so text in hidden or gone views cannot satisfy a
        // wait.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
