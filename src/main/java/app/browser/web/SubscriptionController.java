/*
 * Owns the shared Play Billing client and keeps a stored subscribed flag in step with the user's
 * subscription purchases. connect() builds the client once, registering this object for purchase
 * updates, and starts a connection whose listener sets connected and calls queryPurchases. Every
 * purchase that is found or updated goes through handlePurchase, which records acknowledged
 * purchases and acknowledges the rest. The flag is set true once an acknowledgement succeeds.
 */
package app.browser.web;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class SubscriptionController implements AcknowledgePurchaseResponseListener, PurchasesUpdatedListener {
    private AppLocator router;
    private BillingClient client;
    /**
     * Package-private so that BillingConnectionListener can set it after setup and reset it to
     * false on disconnect.
     */
    boolean connected;

    public SubscriptionController(AppLocator router) {
        this.router = router;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setRecordSubscription(boolean subscribed) {
        AppPreferences.getInstance().putBoolean("KEY_RECORD_SUBSCRIPTION", subscribed);
    }

    /**
     * Repeated calls reuse the existing client and start no new connection while it is connected.
     */
    public void connect() {
        if (client == null) {
            client = BillingClient.newBuilder(router)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
            connected = false;
        }
        if (connected) return;
        client.startConnection(new BillingConnectionListener(this));
    }

    public BillingClient getBillingClient() {
        return this.client;
    }


    final void queryPurchases() {
        // Subscription purchases are queried synchronously; an error code or an empty list clears
        // the recorded flag, so the plan list is shown on the next launch.
        Purchase.PurchasesResult result = client.queryPurchases("subs");
        if(result.getResponseCode() == 0 && !result.getPurchasesList().isEmpty()) {
            for (Purchase purchase : result.getPurchasesList()) {
                this.handlePurchase(purchase);
            }
        } else {
            setRecordSubscription(false);
        }
    }

    private void handlePurchase(Purchase purchase) {
        // An acknowledged purchase is recorded and announced through the router with
        // subscriptionOwned. Otherwise the purchase is acknowledged, the flag is set later in
        // onAcknowledgePurchaseResponse, and no event is sent on that path.
        if (purchase.isAcknowledged()) {
            setRecordSubscription(true);
            this.router.sendEvent(ViewIds.subscriptionOwned);
        } else {
            // Acknowledge the purchase if it hasn't already been acknowledged.
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            client.acknowledgePurchase(acknowledgePurchaseParams, this);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        final int responseCode = billingResult.getResponseCode();
        // Any code other than OK, such as a user cancellation, and any null or empty list leave
        // the stored flag as it was.
        if (responseCode == 0 && list != null &&
                list.size() > 0) {
            for (Purchase purchase : list) {
                this.handlePurchase(purchase);
            }
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // A failed acknowledgement leaves the stored flag unchanged.
        if (responseCode == 0) {
            setRecordSubscription(true);
        }
    }


}
