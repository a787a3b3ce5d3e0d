package com.dalnetec.ts.app.ui.accountcenter;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.model.UserInfo;

import com.dalnetec.ts.app.ui.MainActivity;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Screens;

/** The account tab: a signed-in reader sees the name and id the server holds for them. */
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("tab", "user"))
                .setup().get();
        List<String> texts = Screens.waitForText(main, "ID: " + me.getId());
        assertTrue(texts.toString(), texts.contains("ID: " + me.getId()));
        assertTrue(texts.toString(), texts.contains("Reader" + me.getId()));
    }
}
