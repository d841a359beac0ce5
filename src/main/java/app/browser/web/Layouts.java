/*
 * Gathers the layout ids for the product list, terms, subscribed and subscription screens under
 * short names.
 */
package app.browser.web;

import com.tb.titan.browser.R;

public final class Layouts {
    public static final int productList = R.layout.product_list;
    public static final int terms = R.layout.terms;
    public static final int subscribed = R.layout.subscribed;
    public static final int subscriptionActivity = R.layout.subscription_activity;
}
