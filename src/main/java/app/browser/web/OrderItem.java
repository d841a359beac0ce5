package app.browser.web;

/** An entry of OrderInfo's item list. */
public class OrderItem {
}
