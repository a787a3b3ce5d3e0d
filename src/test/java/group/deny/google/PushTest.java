/*
 * Checks, on Robolectric against the local test server, how `FCMService` handles messages from
 * Firebase Cloud Messaging. A notification message is posted with its title, body and picture, and
 * the picture may be a local file or a cover from the server. Tapping the notification opens
 * `MainActivity` on the account tab. A new token is sent to the server for the signed-in account.
 * Each test starts the service by hand with the intent the messaging library would deliver, then
 * settles the main looper until the notification or the server's printed line appears.
 */
package group.deny.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.work.WorkManager;

import app.model.UserInfo;

import com.dalnetec.ts.app.ui.MainActivity;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.Screens;

/** Push: a message is shown (with its picture, a file or the server's cover) and its tap opens the click action's screen; a new token reaches the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {

    /**
     * The server starts before the first test and stops after the last. Its URL is what
     * `app.api.url` names in the second test.
     */
    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    /**
     * Signs in through the Google path with the code given, blocking on an IO thread, then returns
     * the user as the sync repository stores it.
     */
    private static UserInfo signIn(String code) {
        RepositoryProvider.INSTANCE.provideUserRepository().loginWithGoogle(1, code).subscribeOn(Schedulers.io()).blockingGet();
        return RepositoryProvider.INSTANCE.provideSyncRepository().rxUser().blockingFirst();
    }

    @Test
    public void aMessageIsShownAndItsTapOpensTheClickActionsScreen() throws Exception {
        UserInfo me = signIn("standin-push");
        Application app = RuntimeEnvironment.getApplication();
        // An 8×4 PNG in the cache directory serves as the message's picture, given as a `file:`
        // URI.
        File picture = new File(app.getCacheDir(), "push.png");
        try (FileOutputStream file = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // The extras use the messaging library's notification keys: `gcm.n.e` = "1" marks a
        // notification message, and `click_action` names the action that the tap's intent carries.
        // `tab` = "user" is a plain data extra that goes along with it.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.image", Uri.fromFile(picture).toString())
                .putExtra("gcm.n.title", "New chapter").putExtra("gcm.n.body", "Chapter 12 is out")
                .putExtra("gcm.n.click_action", "elritix.intent.action.NAVIGATION").putExtra("tab", "user");
        Robolectric.buildService(FCMService.class, message).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Waits up to 100 settles for the notification, since loading the picture can take longer
        // than posting.
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Screens.settle();
        }
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New chapter", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Chapter 12 is out", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Checks that the picture made it into the notification.
        assertTrue(shown.extras.containsKey(Notification.EXTRA_PICTURE_ICON));

        // Fires the tap's pending intent; Robolectric records the activity it starts, which
        // `getNextStartedActivity` then returns.
        shown.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        // The intent carries only the action, so resolving it through the manifest shows which
        // activity handles it.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(tapped, 0).activityInfo.name);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        // `ID: ` followed by the account id shows only on the account tab, so this proves the
        // `tab` extra reached `MainActivity`.
        List<String> texts = Screens.waitForText(main, "ID: " + me.getId());
        assertTrue(texts.toString(), texts.contains("ID: " + me.getId()));
    }

    @Test
    public void aMessageWhosePictureIsTheServersCoverIsShownWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.image", System.getProperty("app.api.url") + "cover/1002.png")
                .putExtra("gcm.n.title", "Quiet Orbit").putExtra("gcm.n.body", "A new chapter is out");
        Robolectric.buildService(FCMService.class, message).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Screens.settle();
        }
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification was posted, even though the picture had to be downloaded first.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).extras.containsKey(Notification.EXTRA_PICTURE_ICON));
    }

    @Test
    public void aNewTokenReachesTheServer() throws Exception {
        UserInfo me = signIn("standin-token");
        Application app = RuntimeEnvironment.getApplication();
        // The sign-in sends the token the app holds (AppBroadcastReceiver); that run ends first.
        Screens.settle();
        // Waits up to 100 settles until every `PushRegisterWorker` run has finished, so that its
        // token upload cannot be taken for the one this test checks.
        for (int i = 0; i < 100 && !WorkManager.getInstance(app).getWorkInfosForUniqueWorkLiveData("PushRegisterWorker").getValue()
                .stream().allMatch(info -> info.getState().isFinished()); i++) {
            Screens.settle();
        }
        // The app's start asked for the token; the messaging SDK started the service with the new one.
        Intent newToken = shadowOf(app).getNextStartedService();
        // The server reports received push ids on `System.out`, so output is captured here and
        // restored in `finally`.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            Robolectric.buildService(FCMService.class, newToken).create().startCommand(0, 1);
            // This is the line the server prints for the account when it receives the token from
            // the service's intent.
            String line = "[server] push id for account " + me.getId() + ": " + newToken.getStringExtra("token");
            for (int i = 0; i < 100 && !printed.toString().contains(line); i++) {
                Screens.settle();
            }
            assertTrue(printed.toString(), printed.toString().contains(line));
        } finally {
            System.setOut(out);
        }
    }
}
