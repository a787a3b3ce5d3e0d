/*
 * Callback interface for payment outcomes: cancel, error with a ConsumeResult, purchase, restored
 * purchases and loaded SKU details.
 */
package group.deny.platform_api.payment;

import app.payment2.ConsumeResult;
import app.payment2.PurchaseResult;

import java.util.List;

public interface PaymentListener {
    void onCancel();

    void onError(ConsumeResult consumeResult);

    void onPurchase(PurchaseResult purchaseResult);

    void onPurchasesRestored(List list);

    void onSkuDetailsLoaded(List list);
}
