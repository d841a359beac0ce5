// Stand-in for the Play Billing client. It answers unpaid: products come from a catalog that a
// caller fills (addProduct), purchases only from a test's own addPurchase, and a purchase flow records nothing.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    static final List<SkuDetails> catalog = new ArrayList<>();
    static final List<Purchase> purchases = new ArrayList<>();
    /** The products whose purchase flow was started. */
    public static final List<SkuDetails> flows = new ArrayList<>();
    private PurchasesUpdatedListener listener;

    public static void addProduct(SkuDetails product) { catalog.add(product); }

    public static void addPurchase(Purchase purchase) { purchases.add(purchase); }

    public static void reset() {
        catalog.clear();
        purchases.clear();
        flows.clear();
    }

    public static Builder newBuilder(Context context) { return new Builder(); }

    /**
     * Reports OK at once on the caller's thread and never reports a disconnect, where Play Billing
     * answers asynchronously.
     */
    public void startConnection(BillingClientStateListener stateListener) { stateListener.onBillingSetupFinished(new BillingResult(0, "")); }

    public BillingResult isFeatureSupported(String feature) { return new BillingResult(0, ""); }

    public Purchase.PurchasesResult queryPurchases(String skuType) { return new Purchase.PurchasesResult(0, new ArrayList<>(purchases)); }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        for (Purchase p : purchases) {
            if (p.getPurchaseToken().equals(params.token)) p.acknowledged = true;
        }
        ackListener.onAcknowledgePurchaseResponse(new BillingResult(0, ""));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails p : catalog) {
            if (params.skus.contains(p.getSku())) found.add(p);
        }
        detailsListener.onSkuDetailsResponse(new BillingResult(0, ""), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        flows.add(params.product);
        // Every flow ends canceled, with a null purchase list, instead of showing a purchase
        // screen.
        if (listener != null) listener.onPurchasesUpdated(new BillingResult(1, "User canceled"), null);
        return new BillingResult(0, "");
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() { return this; }

        public Builder setListener(PurchasesUpdatedListener purchasesListener) {
            listener = purchasesListener;
            return this;
        }

        /**
         * No check that a listener was set or pending purchases enabled, where Play Billing's
         * builder throws without them.
         */
        public BillingClient build() {
            BillingClient client = new BillingClient();
            client.listener = listener;
            return client;
        }
    }
}
