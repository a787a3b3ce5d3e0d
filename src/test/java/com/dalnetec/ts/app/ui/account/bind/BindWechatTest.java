package com.dalnetec.ts.app.ui.account.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testing.Screens;

/** Binding WeChat on the binding screen: its row, below the first, starts the WeChat sign-in, and the account is bound to the reader. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the WeChat row, fifth, below the others
public class BindWechatTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void theWechatRowShowsBound() throws Exception {
        Screens.signIn("ines@example.org");
        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        Screens.waitForText(bind, "WeChat");
        Screens.tap(bind, "WeChat");
        Screens.next(bind);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("Bind success"); i++) {
            Screens.settle();
            shown = Screens.texts(dialog.getWindow().getDecorView(), new ArrayList<>());
        }
        assertTrue(shown.toString(), shown.contains("Bind success"));
        // the screen opened again shows the binding the server now holds
        BindActivity again = Robolectric.buildActivity(BindActivity.class).setup().get();
        List<String> texts = Screens.waitForText(again, "Bind check binded");
        List<String> wechatRow = texts.subList(texts.indexOf("WeChat"), texts.size());
        assertEquals(texts.toString(), "Bind check binded", wechatRow.stream().filter(t -> t.startsWith("Bind check")).findFirst().get());
    }
}
