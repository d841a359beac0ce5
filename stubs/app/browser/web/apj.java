// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package app.browser.web;

public interface apj {
    void a(aqm billingResult);
}
