// Stand-in for Play Billing's Purchase and its PurchasesResult.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String token;
    boolean acknowledged;

    /**
     * Play Billing's constructor parses purchase JSON and a signature instead.
     */
    public Purchase(String token, boolean acknowledged) {
        this.token = token;
        this.acknowledged = acknowledged;
    }

    public String getPurchaseToken() { return token; }

    public boolean isAcknowledged() { return acknowledged; }

    public static class PurchasesResult {
        private final int code;
        private final List<Purchase> purchases;

        public PurchasesResult(int code, List<Purchase> purchases) {
            this.code = code;
            this.purchases = purchases;
        }

        public int getResponseCode() { return code; }

        public List<Purchase> getPurchasesList() { return purchases; }
    }
}
