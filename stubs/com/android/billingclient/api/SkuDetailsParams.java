// Stand-in for Play Billing's SkuDetailsParams and its builder (the catalog holds subscriptions only).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    final List<String> skus;

    SkuDetailsParams(List<String> skus) { this.skus = skus; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private List<String> skus = new ArrayList<>();

        public Builder setSkusList(List<String> skuList) {
            skus = skuList;
            return this;
        }

        /**
         * Ignores the type, which Play Billing requires and queries by.
         */
        public Builder setType(String skuType) { return this; }

        public SkuDetailsParams build() { return new SkuDetailsParams(skus); }
    }
}
