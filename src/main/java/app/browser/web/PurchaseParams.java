/*
 * Mutable request holder. Only productId can be read back here, and JsRequestHandler uses it as
 * the lookup key; skus and token have setters but no getters in this class.
 */
package app.browser.web;

import java.util.List;

public class PurchaseParams {
    private List<String> skus;
    private String productId;
    private String token;

    public void setSkus(List<String> skus) {
        this.skus = skus;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
