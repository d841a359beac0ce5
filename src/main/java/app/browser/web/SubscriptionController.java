package app.browser.web;

import java.util.List;

public class SubscriptionController implements apj, aqt {
    private AppLocator router;
    private apn client;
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

    public void connect() {
        if (client == null) {
            client = apn.a(router)
                    .a()
                    .a(this)
                    .b();
            connected = false;
        }
        if (connected) return;
        client.a(new BillingConnectionListener(this));
    }

    public apn getBillingClient() {
        return this.client;
    }


    final void queryPurchases() {
        aqr result = client.b("subs");
        if(result.b() == 0 && !result.c().isEmpty()) {
            for (aqq purchase : result.c()) {
                this.handlePurchase(purchase);
            }
        } else {
            setRecordSubscription(false);
        }
    }

    private void handlePurchase(aqq purchase) {
        if (purchase.b()) {
            setRecordSubscription(true);
            this.router.sendEvent(ViewIds.subscriptionOwned);
        } else {
            // Acknowledge the purchase if it hasn't already been acknowledged.
            apg acknowledgePurchaseParams =
                    apg.c()
                            .a(purchase.a())
                            .a();
            client.a(acknowledgePurchaseParams, this);
        }
    }

    @Override
    public void a(aqm billingResult, List<aqq> list) {
        final int responseCode = billingResult.a();
        if (responseCode == 0 && list != null &&
                list.size() > 0) {
            for (aqq purchase : list) {
                this.handlePurchase(purchase);
            }
        }
    }

    @Override
    public void a(aqm billingResult) {
        int responseCode = billingResult.a();
        if (responseCode == 0) {
            setRecordSubscription(true);
        }
    }


}
