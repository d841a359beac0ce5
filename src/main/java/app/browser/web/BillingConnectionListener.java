/*
 * Receives the billing client's connection result for a SubscriptionController, writes its
 * connected flag and, on success, triggers a purchase query.
 */
package app.browser.web;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class BillingConnectionListener implements BillingClientStateListener {
    final SubscriptionController owner;
    BillingConnectionListener(SubscriptionController owner) {
        this.owner = owner;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
// The BillingClient is ready. You can query purchases here.
        int responseCode = billingResult.getResponseCode();
        // Any code other than 0, which is OK in Play Billing, leaves connected unchanged and skips
        // the query.
        if (responseCode != 0) {
            return;
        }
        this.owner.connected = true;
        this.owner.queryPurchases();
    }

    @Override
    public void onBillingServiceDisconnected() {
        this.owner.connected = false;
    }
}
