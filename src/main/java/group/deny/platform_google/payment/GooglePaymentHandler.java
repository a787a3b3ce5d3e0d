package group.deny.platform_google.payment;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import group.deny.platform_api.payment.PaymentListener;
import group.deny.platform_api.payment.SkuType;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing handler contract. Results are delivered to the listener given through setListener.
 */
public interface GooglePaymentHandler {
    void acknowledgePurchase(String purchaseToken, String productId);

    void connect();

    void disconnect();

    void launchPurchaseFlow(Fragment fragment, String sku, SkuType skuType, String payload);

    /** launchPurchaseFlow, under the name the payment helper uses. */
    default void purchase(Fragment fragment, String sku, SkuType skuType, String payload) {
        launchPurchaseFlow(fragment, sku, skuType, payload);
    }

    void onDestroy();

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

    /**
     * Takes the SKU type as an int, unlike launchPurchaseFlow, which takes a SkuType.
     */
    io.reactivex.internal.operators.observable.f_2<?> querySkuDetails(int type, ArrayList<String> skus);

    void restorePurchases();

    void setListener(PaymentListener paymentListener);

    /**
     * Queries the in-app purchases; with redeliver set, those paid but not yet acknowledged go to
     * the listener again, as after a purchase.
     */
    void setLoading(boolean loading);

    /** The restore of unacknowledged purchases that the bill-restore screens start: setLoading. */
    default void restorePurchases(boolean redeliver) {
        setLoading(redeliver);
    }

    /**
     * The payment screen's resume and activity-result hooks. Play Billing answers through its
     * purchases listener, so a Play processor has nothing to do in them.
     */
    default void onResume() {
    }

    default void onActivityResult() {
    }
}
