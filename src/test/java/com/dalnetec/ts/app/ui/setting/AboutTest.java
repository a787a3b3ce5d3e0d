package com.dalnetec.ts.app.ui.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnetec.ts.app.R;

import config.AppConstants;

import java.util.List;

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
        assertTrue(loaded, loaded.startsWith(AppConstants.USER_AGREEMENT_URL + "?user_id=") && loaded.endsWith("&lang=zh-TW"));
    }

    @Test
    public void eightTapsOnTheLogoOpenTheNetworkTesterWhoseReportIsCopied() throws Exception {
        Activity about = about();
        for (int i = 0; i < 8; i++) {
            Screens.tap(about, about.findViewById(R.id.about_logo));
        }
        Activity tester = Screens.next(about);
        Screens.tap(tester, "Start");
        for (int i = 0; i < 600 && !tester.findViewById(R.id.network_tester_report).isEnabled(); i++) {
            Screens.settle();
        }
        String log = ((TextView) tester.findViewById(R.id.network_tester_console)).getText().toString();
        assertTrue(log, log.contains("第3次測試") && log.contains("[ × ]example") && log.contains("測試結束"));

        Screens.tap(tester, "Report");
        ClipboardManager clipboard = (ClipboardManager) tester.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("[ × ]example") && copied.contains("測試結束"));
    }
}
