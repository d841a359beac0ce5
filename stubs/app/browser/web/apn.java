// Stand-in for the Play Billing client (BillingClient). It answers unpaid: products come from a catalog
// that a caller fills (addProduct), purchases only from a test's own addPurchase, and a purchase flow records nothing.
package app.browser.web;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class apn {
    static final List<aqu> catalog = new ArrayList<>();
    static final List<aqq> purchases = new ArrayList<>();
    /** The products whose purchase flow was started. */
    public static final List<aqu> flows = new ArrayList<>();
    private aqt listener;

    public static void addProduct(aqu product) { catalog.add(product); }

    public static void addPurchase(aqq purchase) { purchases.add(purchase); }

    public static void reset() {
        catalog.clear();
        purchases.clear();
        flows.clear();
    }

    public static Builder a(Context context) { return new Builder(); }

    public void a(aqi stateListener) { stateListener.a(new aqm(0, "")); }

    public aqm a(String feature) { return new aqm(0, ""); }

    public aqr b(String skuType) { return new aqr(0, new ArrayList<>(purchases)); }

    public void a(apg params, apj ackListener) {
        for (aqq p : purchases) {
            if (p.a().equals(params.token)) p.acknowledged = true;
        }
        ackListener.a(new aqm(0, ""));
    }

    public void a(aqw params, SkuDetailsListener detailsListener) {
        List<aqu> found = new ArrayList<>();
        for (aqu p : catalog) {
            if (params.skus.contains(p.a())) found.add(p);
        }
        detailsListener.a(new aqm(0, ""), found);
    }

    public aqm a(Activity activity, aqj params) {
        flows.add(params.product);
        if (listener != null) listener.a(new aqm(1, "User canceled"), null);
        return new aqm(0, "");
    }

    public interface SkuDetailsListener { void a(aqm result, List<aqu> details); }

    public static class Builder {
        private aqt listener;

        public Builder a() { return this; }

        public Builder a(aqt purchasesListener) {
            listener = purchasesListener;
            return this;
        }

        public apn b() {
            apn client = new apn();
            client.listener = listener;
            return client;
        }
    }
}
