/*
 * Checks both coupon lists for a signed-in account. The account tab's coupon entry opens the
 * usable list, which shows its empty state, and that screen's Instructions entry opens the lost
 * list with its title and its own empty state. Each following screen comes from Screens.next, so
 * the flow follows the intents the taps start.
 */
package com.dalnetec.ts.app.ui.coupon;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnetec.ts.app.R;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** Coupons: the account tab opens the reader's usable coupons, and the toolbar's entry the lost ones, each as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void bothCouponListsShowWhatTheServerHolds() throws Exception {
        Screens.signIn("coupons@example.org");
        Activity main = Screens.accountTab();
        // The coupon entry is clicked by its id rather than found by text.
        main.findViewById(R.id.account_center_coupon).performClick();
        Activity coupons = Screens.next(main);
        List<String> texts = Screens.waitForText(coupons, "Coupon list empty");
        assertTrue(texts.toString(), texts.contains("Coupon list empty"));

        Screens.tap(coupons, "Instructions");
        Activity lost = Screens.next(coupons);
        texts = Screens.waitForText(lost, "Coupon list lose empty");
        // Both the title and the empty text must show, which tells the lost list apart from the
        // usable one.
        assertTrue(texts.toString(), texts.contains("Coupon lose title") && texts.contains("Coupon list lose empty"));
    }
}
