package com.dalnetec.ts.app.ui.account.bind;

import static org.junit.Assert.assertTrue;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.Screens;

/** Binding Facebook on the binding screen: the account that Facebook hands back is bound to the reader. */
@RunWith(RobolectricTestRunner.class)
public class BindFacebookTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void theFacebookRowShowsBound() throws Exception {
        Screens.signIn("wren@example.org");
        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        Screens.waitForText(bind, "Facebook");
        Screens.tap(bind, "Facebook");
        Screens.returnResult(bind, Screens.next(bind));
        List<String> texts = Screens.waitForText(bind, "Bind check binded");
        // the row bound is the Facebook row, first in the list
        List<String> facebookRow = texts.subList(texts.indexOf("Facebook"), texts.size());
        assertTrue(texts.toString(), facebookRow.stream().filter(t -> t.startsWith("Bind check")).findFirst().get().equals("Bind check binded"));
    }
}
