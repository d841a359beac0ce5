// Stand-in for Play Billing's AcknowledgePurchaseParams and its builder (c() new builder, a(token), a() build).
package app.browser.web;

public class apg {
    final String token;

    private apg(String token) { this.token = token; }

    public static Builder c() { return new Builder(); }

    public static class Builder {
        private String token;

        public Builder a(String purchaseToken) {
            token = purchaseToken;
            return this;
        }

        public apg a() { return new apg(token); }
    }
}
