// Stand-in for Play Billing's BillingClientStateListener: a(result) setup finished, a() disconnected.
package app.browser.web;

public interface aqi {
    void a(aqm billingResult);

    void a();
}
