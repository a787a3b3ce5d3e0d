package com.evbetor.app.data.work;

import static org.junit.Assert.assertEquals;

import app.book.dao.LibraryDao;
import app.book.entity.BookLibraryEntity;

import com.dalnetec.ts.app.ui.splash.SplashActivity;
import com.evbetor.app.injection.RepositoryProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testing.Screens;

/** The first start: the splash screen's shelf worker puts the server's recommended books on a new reader's shelf. */
@RunWith(RobolectricTestRunner.class)
public class FirstShelfTest {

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
    public void theFirstStartFillsTheShelf() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        List<Integer> recommended = Arrays.asList(1001, 1002, 1003);
        List<Integer> shelved = new ArrayList<>();
        ExecutorService io = Executors.newSingleThreadExecutor();
        for (int i = 0; i < 50 && !shelved.equals(recommended); i++) {
            Screens.settle();
            shelved = io.submit(() -> {
                LibraryDao library = RepositoryProvider.INSTANCE.getCoreStore().getDatabase().getLocal().getAppDatabase().getBookLibraryDao();
                List<Integer> ids = new ArrayList<>();
                for (int id : recommended) {
                    BookLibraryEntity row = library.getLibraryItem(0, id);
                    if (row != null && row.getFavorite()) {
                        ids.add(id);
                    }
                }
                return ids;
            }).get();
        }
        io.shutdown();
        assertEquals(recommended, shelved);
    }
}
