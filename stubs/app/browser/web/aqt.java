// Stand-in for Play Billing's PurchasesUpdatedListener.
package app.browser.web;

import java.util.List;

public interface aqt {
    void a(aqm billingResult, List<aqq> purchases);
}
