// Stand-in for Play Billing's SkuDetailsParams.Builder: a(skus), a(type) (the catalog holds subscriptions only), a() build.
package app.browser.web;

import java.util.ArrayList;
import java.util.List;

public class aqy {
    private List<String> skus = new ArrayList<>();

    public aqy a(List<String> skuList) {
        skus = skuList;
        return this;
    }

    public aqy a(String skuType) { return this; }

    public aqw a() { return new aqw(skus); }
}
