// Stand-in for Play Billing's AcknowledgePurchaseParams and its builder.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    final String token;

    private AcknowledgePurchaseParams(String token) { this.token = token; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String token;

        public Builder setPurchaseToken(String purchaseToken) {
            token = purchaseToken;
            return this;
        }

        /**
         * Accepts a null token, where Play Billing's builder throws when it is unset.
         */
        public AcknowledgePurchaseParams build() { return new AcknowledgePurchaseParams(token); }
    }
}
