package com.dalnetec.ts.app.ui.bookdetail.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dalnetec.ts.app.ui.authorization.LoginActivity;
import com.evbetor.app.service.BookDownloadService;

import group.deny.app.reader.ReaderActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.Screens;

/** The chapter index: a tapped chapter opens in the reader; a locked one asks a reader who is not signed in to sign in; left at once, it lets the download service go. */
@RunWith(RobolectricTestRunner.class)
public class OpenChapterTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aTappedChapterOpensInTheReader() throws Exception {
        BookIndexActivity index = Screens.contents(1002, "Hull Breach Log");

        Screens.tap(index, "Hull Breach Log");
        Intent read = started(index);
        assertEquals(ReaderActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1002", read.getStringExtra("book_id"));
        assertEquals("100202", read.getStringExtra("chapter_id"));

        Screens.tap(index, "Sealed Deck");
        assertEquals(LoginActivity.class.getName(), started(index).getComponent().getClassName());
    }

    @Test
    public void theIndexLeftAtOnceLetsTheDownloadServiceGo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BookDownloadService.class),
                Robolectric.buildService(BookDownloadService.class).create().get().onBind(null));
        ActivityController<BookIndexActivity> index = Robolectric.buildActivity(BookIndexActivity.class,
                new Intent(app, BookIndexActivity.class).putExtra("book_id", 1002)).create().start().resume();
        // back before the service has answered the bind
        index.pause().stop().destroy();
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(index.get().getServiceConnection()));
    }

    /** The activity the tap started: the list clicks its row once the row's pressed state is over. */
    private static Intent started(BookIndexActivity index) throws InterruptedException {
        Intent next = shadowOf(index).getNextStartedActivity();
        for (int i = 0; i < 20 && next == null; i++) {
            Screens.settle();
            next = shadowOf(index).getNextStartedActivity();
        }
        return next;
    }
}
