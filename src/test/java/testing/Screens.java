package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.StandInBillingClient;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.MainActivity;
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexActivity;
import com.dalnetec.ts.app.ui.payment.PayActivity;
import com.elritix.data.AuthDataRepository;
import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.service.BookDownloadService;
import com.evbetor.app.view.RechargeSuccessDialog;

import group.deny.app.reader.ReaderActivity;

import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** What the screen tests share: the server stand-in the app starts on, and the main looper run until a screen shows a text. */
public final class Screens {

    private Screens() {
    }

    /** Starts the server; before the application starts, since EvbetorApp builds the stores on the API URL it is given. */
    public static ApiServer startServer() throws Exception {
        ApiServer server = new ApiServer();
        server.start(0);
        System.setProperty("app.api.url", server.url());
        return server;
    }

    /** The server for a test class: started before its tests, stopped after them. */
    public static class Server extends org.junit.rules.ExternalResource {
        private ApiServer server;

        @Override
        protected void before() throws Exception {
            server = startServer();
        }

        @Override
        protected void after() {
            server.stop();
        }

        /** The running server, for a test that stops it (as with no network) and starts it again on its port. */
        public ApiServer api() {
            return server;
        }
    }

    /** Signs in with the code that the server mails (the stand-in prints it), as EmailSignInTest does. */
    public static void signIn(String email) throws Exception {
        AuthDataRepository auth = RepositoryProvider.INSTANCE.provideAuthRepository();
        String code = mailed(email, () -> auth.sendNoLoginCode(email, "login").subscribeOn(Schedulers.io()).blockingGet());
        auth.emailCodeLogin(1, email, code).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The code that the server stand-in "mails" (prints) to the address while the action runs. */
    public static String mailed(String email, Action action) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        Matcher mailed = Pattern.compile("verification code for " + Pattern.quote(email) + ": (\\d{4})").matcher("");
        try {
            action.run();
            for (int i = 0; i < 100 && !mailed.reset(printed.toString()).find(); i++) {
                settle();
            }
        } finally {
            System.setOut(out);
        }
        assertTrue("no code was mailed to " + email, mailed.find(0));
        return mailed.group(1);
    }

    /** A step that may throw, such as a tap. */
    public interface Action {
        void run() throws Exception;
    }

    /** Runs the main looper and the app's background work for about 100 ms. */
    public static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
    }

    /** The screen's visible texts once one of them holds the text, or after about ten seconds. */
    public static List<String> waitForText(Activity activity, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !String.join("\n", texts).contains(text); i++) {
            settle();
            texts = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        }
        return texts;
    }

    /** Taps the shown text as a finger would: a press and a release at its middle, sent to the window. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text shown in the window whose root this is (a dialog's too). */
    public static void tap(View root, String text) throws InterruptedException {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        touch(root, view);
    }

    /** Taps the view itself, where two shown views hold the same text. */
    public static void tap(Activity activity, View view) throws InterruptedException {
        touch(activity.getWindow().getDecorView(), view);
    }

    /** Presses the shown text as a finger held on it would: a press, the main looper run past the long-press time, a release. */
    public static void longPress(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        touch(root, view, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(View root, View view) throws InterruptedException {
        touch(root, view, 0);
    }

    /** A press at the view's middle and, after the main looper has run for the held time (none for a tap), a release. */
    private static void touch(View root, View view, long heldMillis) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (heldMillis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, Math.max(down + 50, SystemClock.uptimeMillis()), MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The main screen on its account tab, once the tab shows the signed-in reader's id. */
    public static Activity accountTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", "user");
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitForText(main, "ID: ");
        return main;
    }

    /** Buys 550 coins on the pay screen, the store's next purchase set paid (the billing stand-in sells only when a test says so). */
    public static void buyCoins() throws Exception {
        StandInBillingClient.setProductsForTest(List.of(new SkuDetails(
                "{\"productId\":\"coins_550\",\"type\":\"inapp\",\"price\":\"$4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}")));
        StandInBillingClient.setNextPurchaseResultForTest(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                List.of(new Purchase("{\"productId\":\"coins_550\",\"purchaseToken\":\"token-550\",\"purchaseState\":0,\"acknowledged\":false}", "")));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        waitForText(pay, "550 coins");
        tap(pay, "550 coins");
        for (int i = 0; i < 30 && !(ShadowDialog.getLatestDialog() instanceof RechargeSuccessDialog); i++) {
            settle();
        }
    }

    /** Opens the book's contents once the chapter shows and the catalog has settled; the contents bind the download service. */
    public static BookIndexActivity contents(int bookId, String chapter) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BookDownloadService.class),
                Robolectric.buildService(BookDownloadService.class).create().get().onBind(null));
        Intent open = new Intent(app, BookIndexActivity.class).putExtra("book_id", bookId);
        BookIndexActivity index = Robolectric.buildActivity(BookIndexActivity.class, open).setup().get();
        waitForText(index, chapter);
        for (int i = 0; i < 20 && !index.downloadView.isEnabled(); i++) {
            settle();
        }
        return index;
    }

    /**
     * Opens the reader on the chapter, without the contents, and leaves it once the chapter is shown (the place is saved only
     * then) and the reader's contents list has come (the chapter's place in the book is counted in it).
     */
    public static void read(String book, String chapter) throws Exception {
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", book).putExtra("chapter_id", chapter);
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class, read).setup();
        ListView contents = reader.get().findViewById(R.id.reader_index);
        for (int i = 0; i < 100 && !(reader.get().isReady() && contents.getAdapter().getCount() > 0); i++) {
            settle();
        }
        reader.pause().stop();
    }

    /** Starts the screen that the activity last asked for, with the intent it gave. */
    public static Activity next(Activity activity) throws Exception {
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no screen was asked for");
        }
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Hands the result that the started screen finished with back to the screen that started it, as the system does. */
    public static void returnResult(Activity caller, Activity started) throws InterruptedException {
        settle();
        if (!started.isFinishing()) {
            throw new AssertionError(started + " did not finish");
        }
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        settle();
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /** Pulls the view down from its top edge with a finger, as a pull-to-refresh takes it. */
    public static void pullDown(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + 2;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 50, MotionEvent.ACTION_MOVE, x, y + step * 60, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, x, y + 600, 0));
    }
}
