package group.deny.platform_google.payment;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingResult;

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

    void onDestroy();

    void onPurchasesUpdated(BillingResult billingResult, List purchases);

    /**
     * Takes the SKU type as an int, unlike launchPurchaseFlow, which takes a SkuType.
     */
    io.reactivex.internal.operators.observable.f_2 querySkuDetails(int type, ArrayList skus);

    void restorePurchases();

    void setListener(PaymentListener paymentListener);

    void setLoading(boolean loading);
}
