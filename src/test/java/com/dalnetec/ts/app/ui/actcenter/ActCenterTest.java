package com.dalnetec.ts.app.ui.actcenter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnetec.ts.app.R;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** The events page that the account tab opens: the events the server holds, page by page, or that there are none. */
@RunWith(RobolectricTestRunner.class)
public class ActCenterTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void showsTheServersEvents() throws Exception {
        Screens.signIn("events@example.org");
        Activity main = Screens.accountTab();
        main.findViewById(R.id.account_center_act_center).performClick();
        List<String> texts = Screens.waitForText(Screens.next(main), "Nothing here yet");
        assertTrue(texts.toString(), texts.contains("Events") && texts.contains("Nothing here yet"));
    }
}
