package app.browser.web;

class BillingConnectionListener implements aqi {
    final SubscriptionController owner;
    BillingConnectionListener(SubscriptionController owner) {
        this.owner = owner;
    }

    @Override
    public void a(aqm billingResult) {
// The BillingClient is ready. You can query purchases here.
        int responseCode = billingResult.a();
        if (responseCode != 0) {
            return;
        }
        this.owner.connected = true;
        this.owner.queryPurchases();
    }

    @Override
    public void a() {
        this.owner.connected = false;
    }
}
