/*
 * Mutable bean that holds one order's display and purchase fields as strings, plus a list of
 * OrderItem lines. Every field starts null and changes only through its setter, with no
 * validation. setItems stores the caller's list itself, so later changes to that list show through
 * getItems.
 */
package app.browser.web;

import java.util.List;

public class OrderInfo {
    private String title;
    private String token;
    private String status;
    /**
     * Price, currency and original price are kept as plain strings; nothing here parses or
     * compares them.
     */
    private String price;
    private String currency;
    private String period;
    private String description;
    private List<OrderItem> items;
    private String originalPrice;
    /**
     * purchaseId has a setter but no getter in this class.
     */
    private String purchaseId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
}
