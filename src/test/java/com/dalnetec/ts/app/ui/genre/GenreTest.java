package com.dalnetec.ts.app.ui.genre;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalnetec.ts.app.ui.genre.list.GenreListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testing.Screens;

/** Genres: the genre screen lists the server's genres, and a genre's page lists its books and no others. */
@RunWith(RobolectricTestRunner.class)
public class GenreTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aGenreListsItsBooks() throws Exception {
        GenreActivity genres = Robolectric.buildActivity(GenreActivity.class).setup().get();
        Screens.waitForText(genres, "Science Fiction");
        Screens.tap(genres, "Science Fiction");
        Intent next = shadowOf(genres).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().equals(GenreListActivity.class.getName()));

        GenreListActivity list = Robolectric.buildActivity(GenreListActivity.class, next).setup().get();
        String texts = String.join("\n", Screens.waitForText(list, "Quiet Orbit"));
        assertTrue(texts, texts.contains("Quiet Orbit"));
        assertFalse(texts, texts.contains("The Lantern Road"));
    }
}
