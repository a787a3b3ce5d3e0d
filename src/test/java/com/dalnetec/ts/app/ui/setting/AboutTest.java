/*
 * Reaches the About page through the settings screen and tests what it opens. The terms link must
 * load the agreement URL in a WebView with user and language parameters. Eight taps on the logo
 * open a network tester whose console log and copied report are checked. The last test hooks
 * RxJava's subscribe and error plugins so that a first run is held midway while a second run
 * finishes; both hooks are cleared in a finally block because they are global.
 */
package com.dalnetec.ts.app.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnetec.ts.app.R;

import config.AppConstants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** Settings' About page: the version, the terms on the web page screen, and the network tester behind the logo. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    /**
     * Opens settings, taps the "About" row and returns the activity that the tap started.
     */
    private static Activity about() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.tap(settings, "About");
        return Screens.next(settings);
    }

    @Test
    public void theTermsOpenOnTheWebPageWithTheReadersLanguage() throws Exception {
        Activity about = about();
        List<String> texts = Screens.waitForText(about, "Ver ");
        assertTrue(texts.toString(), texts.contains("Ver 1.0-build(da39b8cf20)"));

        Screens.tap(about, "Terms of service");
        Activity web = Screens.next(about);
        Screens.settle();
        String loaded = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL must start with the agreement address followed by a user_id parameter and end
        // with the zh-TW language parameter; the user id value is not checked.
        assertTrue(loaded, loaded.startsWith(AppConstants.USER_AGREEMENT_URL + "?user_id=") && loaded.endsWith("&lang=zh-TW"));
    }

    /** The network tester, opened by eight taps on the About page's logo. */
    private static Activity tester() throws Exception {
        Activity about = about();
        for (int i = 0; i < 8; i++) {
            Screens.tap(about, about.findViewById(R.id.about_logo));
        }
        return Screens.next(about);
    }

    /**
     * Polls up to 600 settles until the report button is enabled, which both tests treat as the
     * end of a run; it returns even if that never happens.
     */
    private static void waitForReport(Activity tester) throws InterruptedException {
        for (int i = 0; i < 600 && !tester.findViewById(R.id.network_tester_report).isEnabled(); i++) {
            Screens.settle();
        }
    }

    @Test
    public void eightTapsOnTheLogoOpenTheNetworkTesterWhoseReportIsCopied() throws Exception {
        Activity tester = tester();
        Screens.tap(tester, "Start");
        waitForReport(tester);
        String log = ((TextView) tester.findViewById(R.id.network_tester_console)).getText().toString();
        // The log must hold the third round's heading, the marked line for the example host and
        // the closing line.
        assertTrue(log, log.contains("第3次測試") && log.contains("[ × ]example") && log.contains("測試結束"));

        Screens.tap(tester, "Report");
        ClipboardManager clipboard = (ClipboardManager) tester.getSystemService(Context.CLIPBOARD_SERVICE);
        // The Report tap must have put the log on the clipboard, and the first item of the primary
        // clip carries the text.
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("[ × ]example") && copied.contains("測試結束"));
    }

    @Test
    public void startingAgainWhileATestRunsLeavesTheEarlierRunToItsOwnLog() throws Exception {
        Activity tester = tester();
        // the first run waits after its first step, as on a slow lookup, until the second run is over
        CountDownLatch secondDone = new CountDownLatch(1);
        AtomicBoolean held = new AtomicBoolean();
        // Wraps every Observable's observer. On the first String item that contains the lookup
        // marker, the emitting thread blocks until the second run is over, and compareAndSet lets
        // only that one item be held.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> new Observer<Object>() {
            public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
            public void onNext(Object log) {
                if (log instanceof String && ((String) log).contains("正在解析") && held.compareAndSet(false, true)) {
                    // Interrupts are swallowed and the wait repeats, so the hold ends only when
                    // the latch reaches zero.
                    while (secondDone.getCount() > 0) {
                        try { secondDone.await(); } catch (InterruptedException e) { } // a lookup is not cut short
                    }
                }
                observer.onNext(log);
            }
            public void onError(Throwable e) { observer.onError(e); }
            public void onComplete() { observer.onComplete(); }
        });
        List<Throwable> strayErrors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(strayErrors::add);
        try {
            Screens.tap(tester, "Start");
            // Settles up to 50 times until the first run is held, so the second tap lands while it
            // is stuck.
            for (int i = 0; i < 50 && !held.get(); i++) {
                Screens.settle();
            }
            Screens.tap(tester, "Start");
            waitForReport(tester);
            // Releases the first run only after the second run's report is ready, then settles ten
            // times so the first run's remaining items can arrive.
            secondDone.countDown();
            for (int i = 0; i < 10; i++) {
                Screens.settle();
            }
        } finally {
            // Counting down again here frees a held thread even if a step above threw before the
            // release.
            secondDone.countDown();
            RxJavaPlugins.setOnObservableSubscribe(null);
            RxJavaPlugins.setErrorHandler(null);
        }
        // Errors that no observer could take land in this handler, and there must be none.
        assertEquals("[]", strayErrors.toString());
        String log = ((TextView) tester.findViewById(R.id.network_tester_console)).getText().toString();
        // A split with limit -1 keeps trailing empty pieces, so the number of pieces minus one is
        // the number of matches even at the end of the text: "xAyA" split on "A" gives ["x", "y",
        // ""], three pieces and two matches. The first round's heading must appear exactly once.
        assertEquals(log, 1, log.split("第1次測試", -1).length - 1);
    }
}
