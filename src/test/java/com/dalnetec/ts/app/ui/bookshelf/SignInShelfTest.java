/*
 * Checks that signing in through the email-code screens brings a book saved on the server's shelf
 * for that account onto the already open shelf tab. keepOnCloudShelf first logs in on the API
 * directly, saves the book there and puts the guest token back, so the app itself starts signed
 * out. The test then checks that the shelf lacks the book, signs in through LoginActivity and its
 * follow-up form with the mailed code, and waits for the book to show. Last, it subscribes to the
 * shelf view model's subject, changes a flag of the book, and requires every list the subject then
 * delivers to hold it.
 */
package com.dalnetec.ts.app.ui.bookshelf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import app.model.BookAndExtension;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.MainActivity;
import com.dalnetec.ts.app.ui.authorization.LoginActivity;
import com.dalnetec.ts.app.ui.bookshelf.shelf.ShelfFragment;
import com.elritix.common.network.HeaderInterceptor;
import com.elritix.data.network.RemoteApiService;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.Screens;

/** Signing in brings the account's cloud shelf down: the open shelf tab lists the book the server keeps on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1300dp") // the shelf's books, their covers shown, below its recommendations
public class SignInShelfTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    private static final String EMAIL = "wren@example.org";

    @Test
    public void signingInListsTheCloudShelfsBook() throws Exception {
        // This runs before MainActivity is built, so the book is only on the server and the
        // signed-out shelf can be checked to lack it.
        keepOnCloudShelf("2002");
        Application app = RuntimeEnvironment.getApplication();
        // The "tab" extra is set so the main screen shows the bookshelf, whose empty-state text
        // the next line waits for.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", "bookshelf")).setup().get();
        Screens.waitForText(main, "Shelf state empty");
        // This is the baseline: the signed-out shelf must not list the server's book, so the later
        // check shows that the sign-in brought it.
        assertFalse(String.join("\n", Screens.texts(ShelfFromDetailTest.shelfPage(main), new ArrayList<>())).contains("The Orchard Case"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.waitForText(login, "Email");
        Screens.tap(login, "Email");
        Activity form = Screens.next(login);
        Screens.waitForText(form, "Your email login");
        ((EditText) form.findViewById(R.id.edit_email)).setText(EMAIL);
        // The tap sends the code to EMAIL, and the code that mailed gives back is typed into the
        // code field below.
        String code = Screens.mailed(EMAIL, () -> Screens.tap(form, "Login status text"));
        EditText field = form.findViewById(R.id.edit_email_code);
        // The code field shows only after the send goes through, so the test waits up to 50
        // settles before typing.
        for (int i = 0; i < 50 && !field.isShown(); i++) {
            Screens.settle();
        }
        for (char digit : code.toCharArray()) {
            field.append(String.valueOf(digit));
        }
        // The form finishing is taken as the login being done, and up to 100 settles allow for the
        // round trip to the server.
        for (int i = 0; i < 100 && !form.isFinishing(); i++) {
            Screens.settle();
        }

        Screens.waitForText(main, "The Orchard Case");
        String shelf = String.join("\n", Screens.texts(ShelfFromDetailTest.shelfPage(main), new ArrayList<>()));
        assertTrue(shelf, shelf.contains("The Orchard Case"));

        // The signed-out shelf's query ends with the sign-in: a later change of the shelf lists the account's book each time.
        ShelfFragment page = ShelfFromDetailTest.shelfFragment(main);
        // test() subscribes a TestObserver that records each value the subject delivers from here
        // on.
        TestObserver<Object> shown = page.getMViewModel().getBookshelfSubject().test();
        // Setting a stored flag of book 2002 on an io thread, and blocking until it is set, is the
        // later change of the shelf that the observer should see answered.
        Completable.fromAction(() -> RepositoryProvider.INSTANCE.provideBookRepository().setBookAutoSubscribe(2002, true))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // Waits up to 30 settles for a first list, and one more settle lets any following list
        // arrive as well.
        for (int i = 0; i < 30 && shown.valueCount() == 0; i++) {
            Screens.settle();
        }
        Screens.settle();
        assertTrue(shown.values().toString(), shown.valueCount() > 0);
        // Every list delivered, not only the first, must hold book 2002, so a list still fed by
        // the signed-out query would fail here.
        for (Object books : shown.values()) {
            assertTrue(books.toString(), ((List<?>) books).stream().anyMatch(b -> ((BookAndExtension) b).book.id == 2002));
        }
    }

    /** The account's shelf on the server, kept there from another device: the book is saved under its token, not on this one. */
    private static void keepOnCloudShelf(String bookId) throws Exception {
        RemoteApiService api = RepositoryProvider.INSTANCE.provideAuthRepository().getCoreStore().getNetworkApi();
        String code = Screens.mailed(EMAIL, () -> RepositoryProvider.INSTANCE.provideAuthRepository().sendNoLoginCode(EMAIL, "login")
                .subscribeOn(Schedulers.io()).blockingGet());
        // The guest token the app holds is kept here so it can be put back once the direct login
        // is done.
        HeaderInterceptor header = api.getClient().getHeaderInterceptor().getValue();
        String guest = header.getToken();
        // Logs in with the mailed code and sets the returned account token on the API, so the save
        // below lands on that account's shelf.
        api.setAuthToken(api.getApi().loginByEmailCode(EMAIL, code).subscribeOn(Schedulers.io()).blockingGet().getToken());
        try {
            api.getApi().saveShelf(Collections.singletonMap("book_id", bookId)).subscribeOn(Schedulers.io()).blockingGet();
        } finally {
            // Restoring the guest token in finally leaves the app signed out even if the save
            // throws, so the test's own sign-in starts from the guest state.
            header.setToken(guest);
        }
    }

}
