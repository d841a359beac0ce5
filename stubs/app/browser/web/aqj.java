// Stand-in for Play Billing's BillingFlowParams and its builder (j() new builder, a(details), a() build).
package app.browser.web;

public class aqj {
    final aqu product;

    private aqj(aqu product) { this.product = product; }

    public static Builder j() { return new Builder(); }

    public static class Builder {
        private aqu product;

        public Builder a(aqu details) {
            product = details;
            return this;
        }

        public aqj a() { return new aqj(product); }
    }
}
