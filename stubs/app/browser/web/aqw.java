// Stand-in for Play Billing's SkuDetailsParams (c() its builder, aqy).
package app.browser.web;

import java.util.List;

public class aqw {
    final List<String> skus;
    aqw(List<String> skus) { this.skus = skus; }

    public static aqy c() { return new aqy(); }
}
