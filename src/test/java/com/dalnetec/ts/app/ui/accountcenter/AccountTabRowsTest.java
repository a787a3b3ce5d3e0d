/*
 * Opens MainActivity on its user tab on a phone-sized screen and taps its rows as a reader would.
 * While signed out, the Sign in row must open LoginActivity. After Screens.signIn the tab is
 * opened again and scrolled until the Settings row is in view, and tapping that row must open
 * SettingActivity.
 */
package com.dalnetec.ts.app.ui.accountcenter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.MainActivity;
import com.dalnetec.ts.app.ui.authorization.LoginActivity;
import com.dalnetec.ts.app.ui.setting.SettingActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.Screens;

/** The account tab's rows, tapped on a phone: signed out the user row signs in; signed in, the tab scrolls to the settings row. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabRowsTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theRowsOpenSignInAndSettings() throws Exception {
        // The tab extra makes MainActivity start on the account tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", "user");
        Activity tab = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Screens.waitForText(tab, "Sign in");
        Screens.tap(tab, "Sign in");
        assertTrue(Screens.next(tab) instanceof LoginActivity);

        Screens.signIn("rows@example.org");
        tab = Screens.accountTab();
        // The settings row sits two levels inside a NestedScrollView. Scrolling to the row's top
        // brings it into view on the 640dp-high screen before it is tapped.
        View settings = tab.findViewById(R.id.account_center_user_setting);
        ((NestedScrollView) settings.getParent().getParent()).scrollTo(0, settings.getTop());
        // settle lets the scroll take effect before the tap.
        Screens.settle();
        Screens.tap(tab, "Settings");
        assertTrue(Screens.next(tab) instanceof SettingActivity);
    }
}
