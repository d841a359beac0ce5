// Stand-in for Play Billing's BillingFlowParams and its builder.
package com.android.billingclient.api;

public class BillingFlowParams {
    final SkuDetails product;

    private BillingFlowParams(SkuDetails product) { this.product = product; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private SkuDetails product;

        public Builder setSkuDetails(SkuDetails details) {
            product = details;
            return this;
        }

        /**
         * Accepts a null product, where Play Billing's builder requires SkuDetails.
         */
        public BillingFlowParams build() { return new BillingFlowParams(product); }
    }
}
