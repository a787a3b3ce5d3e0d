package com.dalnetec.ts.app.ui.accountcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.model.UserInfo;

import com.dalnetec.ts.app.ui.MainActivity;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.Screens;

/** The account tab: a signed-in reader sees the name and id the server holds for them, and the tab's other answers break nothing. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void showsTheSignedInReader() throws Exception {
        RepositoryProvider.INSTANCE.provideUserRepository().loginWithGoogle(1, "standin-account")
                .subscribeOn(Schedulers.io()).blockingGet();
        UserInfo me = RepositoryProvider.INSTANCE.provideSyncRepository().rxUser().blockingFirst();
        Application app = RuntimeEnvironment.getApplication();
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        List<String> texts;
        try {
            ActivityController<MainActivity> tab = Robolectric.buildActivity(MainActivity.class,
                    new Intent(app, MainActivity.class).putExtra("tab", "user")).setup();
            texts = Screens.waitForText(tab.get(), "ID: " + me.getId());
            tab.pause().stop(); // the reader comes back to the tab, which asks again for its badge, act and operations
            tab = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("tab", "user")).setup();
            for (int i = 0; i < 10 && crashes.isEmpty(); i++) {
                Screens.settle();
            }
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", crashes.toString()); // the badge, act and operation answers reach the views on the main thread
        assertTrue(texts.toString(), texts.contains("ID: " + me.getId()));
        assertTrue(texts.toString(), texts.contains("Reader" + me.getId()));
    }
}
