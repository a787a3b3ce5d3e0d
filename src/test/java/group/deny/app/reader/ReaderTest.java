package group.deny.app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import testing.Screens;

/** The reader: opened on a chapter, it lays out that chapter's text from the server into pages. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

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
    public void opensTheChapterAsked() throws Exception {
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", "1001").putExtra("chapter_id", "100102");
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, read).setup().get();
        for (int i = 0; i < 100 && reader.getMPageView().getCurrentChapter() == null; i++) {
            Screens.settle();
        }
        ChapterPage page = reader.getMPageView().getCurrentChapter();
        assertNotNull(page);
        assertEquals("Ash on the Ridge", page.getTitle());
        assertTrue(page.getContent(), page.getContent().contains("Three days out, the road turned grey."));
        assertFalse(page.getPages().isEmpty());
    }
}
