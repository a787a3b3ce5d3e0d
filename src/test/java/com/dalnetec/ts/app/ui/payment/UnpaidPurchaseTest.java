package com.dalnetec.ts.app.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.ts.app.R;
import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.view.RechargeSuccessDialog;

import io.reactivex.schedulers.Schedulers;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Screens;

/** Buying coins: the payment screen lists the server's products and the contact line, and a purchase that the store leaves unpaid adds no coins. */
@RunWith(RobolectricTestRunner.class)
public class UnpaidPurchaseTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void anUnpaidPurchaseAddsNoCoins() throws Exception {
        RepositoryProvider.INSTANCE.provideUserRepository().loginWithGoogle(1, "standin-buyer")
                .subscribeOn(Schedulers.io()).blockingGet();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        String texts = String.join("\n", Screens.waitForText(pay, "100 coins"));
        assertTrue(texts, texts.contains("550 coins"));
        // the list closes with the contact line, whose last word opens the online service
        RecyclerView list = pay.findViewById(R.id.product_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Screens.waitForText(pay, "online service").contains(pay.getString(R.string.payment_hint_contact)));
        list.scrollToPosition(0);

        Screens.tap(pay, "100 coins");
        for (int i = 0; i < 30; i++) {
            Screens.settle();
        }
        Dialog last = ShadowDialog.getLatestDialog();
        assertFalse(last instanceof RechargeSuccessDialog && last.isShowing());
        // the tap placed an order with the server, which the store never paid
        assertEquals("coins_100", RepositoryProvider.INSTANCE.getCoreStore().getNetworkApi().getService()
                .getLatestOrderQuery("googleplay").subscribeOn(Schedulers.io()).blockingGet().getProductId());
        RepositoryProvider.INSTANCE.provideSyncRepository().updateUserBalance().subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(0, RepositoryProvider.INSTANCE.provideSyncRepository().rxUser().blockingFirst().getCoin());
    }
}
