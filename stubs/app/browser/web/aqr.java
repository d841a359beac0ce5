// Stand-in for Play Billing's Purchase.PurchasesResult: b() the response code, c() the purchases.
package app.browser.web;

import java.util.List;

public class aqr {
    private final int code;
    private final List<aqq> purchases;

    public aqr(int code, List<aqq> purchases) {
        this.code = code;
        this.purchases = purchases;
    }

    public int b() { return code; }

    public List<aqq> c() { return purchases; }
}
