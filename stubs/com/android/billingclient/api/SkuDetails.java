// Stand-in for Play Billing's SkuDetails: the SKU, its price, the subscription period (ISO, e.g. P3M)
// and the introductory price ("" when none).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;
    private final long priceMicros;
    private final String period;
    private final String introPrice;
    private final long introMicros;

    /**
     * Play Billing's constructor instead parses a JSON string and can throw JSONException.
     */
    public SkuDetails(String sku, String price, long priceMicros, String period, String introPrice, long introMicros) {
        this.sku = sku;
        this.price = price;
        this.priceMicros = priceMicros;
        this.period = period;
        this.introPrice = introPrice;
        this.introMicros = introMicros;
    }

    public String getSku() { return sku; }

    public String getPrice() { return price; }

    public long getPriceAmountMicros() { return priceMicros; }

    public String getSubscriptionPeriod() { return period; }

    public String getIntroductoryPrice() { return introPrice; }

    public long getIntroductoryPriceAmountMicros() { return introMicros; }
}
