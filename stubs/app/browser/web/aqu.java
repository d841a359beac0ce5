// Stand-in for Play Billing's SkuDetails: a() the SKU, c() price, d() price in micros, e() subscription period (ISO, e.g. P3M),
// f() introductory price ("" when none), g() introductory price in micros.
package app.browser.web;

public class aqu {
    private final String sku;
    private final String price;
    private final long priceMicros;
    private final String period;
    private final String introPrice;
    private final long introMicros;

    public aqu(String sku, String price, long priceMicros, String period, String introPrice, long introMicros) {
        this.sku = sku;
        this.price = price;
        this.priceMicros = priceMicros;
        this.period = period;
        this.introPrice = introPrice;
        this.introMicros = introMicros;
    }

    public String a() { return sku; }

    public String c() { return price; }

    public long d() { return priceMicros; }

    public String e() { return period; }

    public String f() { return introPrice; }

    public long g() { return introMicros; }
}
