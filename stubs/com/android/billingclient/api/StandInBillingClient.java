// Stand-in billing service (no Play Store here): it connects at once, owns no purchase, sells no product, and every
// purchase flow ends as cancelled. Only a test's own call to the static setters below makes it answer otherwise.
package com.android.billingclient.api;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public final class StandInBillingClient extends BillingClient {
    private static List<Purchase> ownedPurchases = new ArrayList<>();
    private static List<SkuDetails> productsOnSale = new ArrayList<>();
    private static BillingResult nextFlowResult;
    private static List<Purchase> nextFlowPurchases;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    StandInBillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /** For tests: the purchases that queries report as owned. */
    public static void setOwnedPurchasesForTest(List<Purchase> purchases) {
        ownedPurchases = new ArrayList<>(purchases);
    }

    /** For tests: the products that detail queries find. */
    public static void setProductsForTest(List<SkuDetails> products) {
        productsOnSale = new ArrayList<>(products);
    }

    /** For tests: the outcome that the next purchase flow reports (once). */
    public static void setNextPurchaseResultForTest(BillingResult result, List<Purchase> purchases) {
        nextFlowResult = result;
        nextFlowPurchases = purchases;
    }

    /** For tests: back to owning nothing and selling nothing. */
    public static void resetForTest() {
        ownedPurchases = new ArrayList<>();
        productsOnSale = new ArrayList<>();
        nextFlowResult = null;
        nextFlowPurchases = null;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        if (FeatureType.SUBSCRIPTIONS.equals(feature) || FeatureType.SUBSCRIPTIONS_UPDATE.equals(feature)) {
            return result(BillingResponseCode.OK, "");
        }
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not supported by the stand-in billing service");
    }

    /**
     * Sets ready and calls the listener before returning, on the caller's thread, whereas Play
     * Billing connects in the background and reports later.
     */
    @Override
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        BillingResult outcome = nextFlowResult != null ? nextFlowResult : result(BillingResponseCode.USER_CANCELED, "No purchase made");
        List<Purchase> purchases = nextFlowResult != null ? forAccount(nextFlowPurchases, params.getObfuscatedAccountId()) : null;
        nextFlowResult = null;
        nextFlowPurchases = null;
        purchasesUpdatedListener.onPurchasesUpdated(outcome, purchases);
        return result(BillingResponseCode.OK, "");
    }

    /**
     * Answers at once and never checks ready, so it still answers after endConnection, unlike Play
     * Billing, which reports SERVICE_DISCONNECTED when not connected.
     */
    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            String type = purchase.isAutoRenewing() ? SkuType.SUBS : SkuType.INAPP;
            if (type.equals(skuType)) {
                owned.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : productsOnSale) {
            if (params.getSkusList() != null && params.getSkusList().contains(details.getSku())
                    && (params.getSkuType() == null || params.getSkuType().equals(details.getType()))) {
                found.add(details);
            }
        }
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(result(owns(params.getPurchaseToken())
                ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""));
    }

    /**
     * The purchase stays in ownedPurchases, so a consumed token still counts as owned and can be
     * consumed again, while Play Billing removes a consumed purchase from what the user owns.
     */
    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        listener.onConsumeResponse(result(owns(token) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""), token);
    }

    /** The purchases as the store reports them: each carries the account id that the flow was started for. */
    private static List<Purchase> forAccount(List<Purchase> purchases, String accountId) {
        if (purchases == null || accountId == null) {
            return purchases;
        }
        List<Purchase> out = new ArrayList<>();
        for (Purchase purchase : purchases) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(purchase.getOriginalJson());
                out.add(new Purchase(json.put("obfuscatedAccountId", accountId).toString(), purchase.getSignature()));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private static boolean owns(String purchaseToken) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return true;
            }
        }
        return false;
    }
}
